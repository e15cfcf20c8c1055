/*
 * Presenter contract for creating a refund request with images and a reason id, or for updating an
 * existing request by its id.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;

import java.util.ArrayList;

public interface RefundApplyContract extends PresenterHost<RefundApplyView>{
    void submitRefund(int refundType, long orderId, long orderGoodsId, ArrayList<String> images2, int reasonId);
    void updateRefund(String refundId, int refundType, long orderId, ArrayList<String> images, int reasonId);
}
