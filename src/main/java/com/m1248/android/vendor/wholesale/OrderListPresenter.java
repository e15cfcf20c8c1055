/*
 * Adds delete, cancel and delivery confirmation to the generic paged list presenter. The type
 * parameters tie the page result, its response wrapper and the list view together, so
 * implementations share one list contract.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;

public interface OrderListPresenter<RESULT extends IPagerResult,RESP extends GetBaseListResultClientResponse<RESULT>,V extends ClientListView<RESULT,RESP>> extends ClientListPresenter<RESULT,RESP,V> {
    void deleteOrder3(OrderGoods orderGoods);
    void cancelOrder(OrderGoods orderGoods,int cancelType);
    void confirmDelivery3(Order order,String serialNumber);
}
