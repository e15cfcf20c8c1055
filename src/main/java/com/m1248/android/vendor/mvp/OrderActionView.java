/*
 * Order-list view that is told which goods item or order an action succeeded on, so it can update
 * that entry. It inherits paging and list handling from ClientListView.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;

public interface OrderActionView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT, RESP> {
    void executeOnDeleteSuccess(OrderGoods finalOrderGoods);
    void executeOnCancelSuccess(OrderGoods finalOrderGoods);
    void executeOnConfirmSuccess(Order finalOrder);
}
