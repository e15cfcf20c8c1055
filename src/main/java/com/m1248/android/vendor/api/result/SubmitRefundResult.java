/*
 * Holds only the refund, returned as set or null.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.order.Refund;

/**
 * The refund.
 */
public class SubmitRefundResult {

    private Refund refund;

    public Refund getRefund() {
        return refund;
    }
}
