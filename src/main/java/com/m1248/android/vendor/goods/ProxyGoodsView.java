/*
 * View contract for the plain goods list: the ClientListView list callbacks plus
 * notifyDataChanged. The presenter calls notifyDataChanged after changing an item in place, so the
 * list redraws without reloading.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.ProxyGoods;

public interface ProxyGoodsView extends ClientListView<GetBaseListPageResultV2<ProxyGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> {

    void notifyDataChanged();
}
