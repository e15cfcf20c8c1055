/*
 * List view for orders. Besides the generic paged list callbacks, it is told when an entry was
 * cancelled, confirmed as delivered or deleted, and receives the same object the action started
 * with.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;

public interface OrderListView<RESULT extends IPagerResult,RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT,RESP> {
    void executeOnCancelSuccess(OrderGoods orderGoods);
    void executeOnConfirmSuccess(Order order);
    void executeOnDeleteSuccess(OrderGoods orderGoods);
}
