/*
 * Concrete order goods list presenter with no code of its own. All list loading behaviour comes
 * from ClientListPresenterImpl, specialised here to OrderGoods pages and OrderGoodsListView.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.order.OrderGoods;

public class OrderGoodsListPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<OrderGoods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>,OrderGoodsListView> implements OrderGoodsListPresenter{

}
