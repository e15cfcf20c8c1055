/*
 * Presenter contract for a paged list of order goods. It binds the generic client list presenter
 * to V2 page results of OrderGoods, their response wrapper and OrderGoodsListView.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.order.OrderGoods;

public interface OrderGoodsListPresenter extends ClientListPresenter<GetBaseListPageResultV2<OrderGoods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>,OrderGoodsListView>{
}
