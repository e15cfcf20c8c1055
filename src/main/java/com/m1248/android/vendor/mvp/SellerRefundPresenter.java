/*
 * Presenter contract for one refund request: set its id, load it, read its order number, accept
 * it.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface SellerRefundPresenter extends PresenterHost<SellerRefundView> {
    void setRefundId(String refundId);

    void loadRefundInfo();

    String getSerialNumber2();

    void acceptRefund(String remark);
}
