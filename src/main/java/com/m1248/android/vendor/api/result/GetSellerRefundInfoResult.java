package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.RefundV2;

/**
 * A refund as the seller sees it, with its order.
 */
public class GetSellerRefundInfoResult {

    /**
     * Refund in the V2 model, sent together with the order it belongs to.
     */
    private RefundV2 refund;
    private Order order;

    public RefundV2 getRefund() {
        return refund;
    }

    public Order getOrder() {
        return order;
    }
}
