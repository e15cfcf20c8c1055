/*
 * Goods list view: the generic client list view fixed to goods page results and their response
 * wrapper, with no added methods.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.Goods;

public interface GoodsListView extends ClientListView<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {

}
