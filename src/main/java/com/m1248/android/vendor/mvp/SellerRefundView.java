/*
 * View contract for the refund screen: a title, top and bottom sections filled from the refund
 * result, an accept-success signal, and the errorRefund call used for one refund status.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.result.GetSellerRefundInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface SellerRefundView extends ApiServiceProvider {
    void setTitleName(String typeName);
    void showTopItem(GetSellerRefundInfoResult result);
    void showBottomItem(GetSellerRefundInfoResult result);
    void executeOnAcceptSuccess();
    void errorRefund();
}
