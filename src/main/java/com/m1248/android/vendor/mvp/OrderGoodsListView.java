/*
 * View contract for the order goods list. It adds nothing beyond ClientListView specialised to
 * OrderGoods V2 page results and their response type.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.order.OrderGoods;

public interface OrderGoodsListView extends ClientListView<GetBaseListPageResultV2<OrderGoods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>>{
}
