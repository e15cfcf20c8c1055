/*
 * List view for proxy goods pages that also hears about per-item actions: a putaway success with
 * an announce text, a deletion, and a request to refresh the shown data.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.ProxyGoods;

public interface ProxyGoodsListView extends ClientListView<GetBaseListPageResultV2<ProxyGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> {
    void executeOnPutawaySuccess(ProxyGoods goods,String announce);
    void executeOnDeleteSuccess(ProxyGoods goods);

    void notifyDataChanged();
}
