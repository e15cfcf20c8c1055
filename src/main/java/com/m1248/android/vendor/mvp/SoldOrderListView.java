/*
 * View contract for the sold orders list: generic ClientListView behaviour for sold order list
 * results, plus a notice carrying the OrderGoods whose order was cancelled.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetSoldOrderListResult;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.order.OrderGoods;

public interface SoldOrderListView extends ClientListView<GetSoldOrderListResult,GetBaseListResultClientResponse<GetSoldOrderListResult>>{
    void executeOnCancelSuccess(OrderGoods orderGoods);
}
