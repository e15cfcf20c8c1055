/*
 * Presenter contract for the sold orders list: generic list loading, plus cancelling one order
 * with a reason and refund choice, and storing and reading paging values.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetSoldOrderListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.order.OrderGoods;

public interface SoldOrderListPresenter extends ClientListPresenter<GetSoldOrderListResult,GetBaseListResultClientResponse<GetSoldOrderListResult>,SoldOrderListView>{
    void cancelOrder(OrderGoods orderGoods, int reason, boolean refundMoney);
    void setPageInfo(int startIndex,int endIndex);
    int getPageNumber();
    int getPageSize();
}
