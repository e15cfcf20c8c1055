/*
 * Presenter contract for a shared goods list. On top of list loading from ClientListPresenter, it
 * holds a share id, exposes a cache key derived from that id, and offers putaway and delete
 * actions on one ProxyGoods item.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.ProxyGoods;

public interface ProxyGoodsShareContract extends ClientListPresenter<GetBaseListPageResultV2<ProxyGoods>
        , GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>, ProxyGoodsListView> {
    void setShareId(String shareId);

    void putawayProxyGoods(ProxyGoods proxyGoods);

    void deleteProxyGoods(ProxyGoods proxyGoods);

    String getCacheKey();

    String getShareId();

}
