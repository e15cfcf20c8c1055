/*
 * Contract for an order-list presenter that can also delete an order, close it and confirm its
 * delivery. It is generic over the page result, list response and view types, so the list base
 * types keep their type parameters.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;

public interface OrderActionContract<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>> extends ClientListPresenter<RESULT, RESP, V> {
    void deleteOrder2(OrderGoods orderGoods);

    void closeOrder(OrderGoods orderGoods, int closeReason, boolean closedByBuyer);

    void confirmDelivery2(Order order, String logisticsNo);
}
