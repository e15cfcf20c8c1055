/*
 * Presenter contract to load, clear or cancel a refund, each selected by refund id.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface RefundDetailContract extends PresenterHost<RefundView> {
    void loadRefundDetail(String refundId);
    void clearDetail(String refundId);
    void cancelRefund(String refundId);
}
