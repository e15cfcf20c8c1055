/*
 * Read-only refund view holding type, status, fee, reason and remarks; it reuses RefundRemark but,
 * unlike Refund, is not Parcelable itself.
 */
package com.m1248.android.vendor.model.order;

import java.util.List;

/**
 * A refund as the seller handles it; fee in cents.
 */
public class RefundV2 {

    private int type;
    private int status;
    private long fee;
    private String reason;
    private List<RefundRemark> remarks;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public long getFee() {
        return fee;
    }

    public String getReason() {
        return reason;
    }

    public List<RefundRemark> getRemarks() {
        return remarks;
    }
}
