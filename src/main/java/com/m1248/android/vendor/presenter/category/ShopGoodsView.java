/*
 * Callbacks driven by ShopGoodsPresenter: a success/error pair for each list load, a success
 * method for each changing action, and notifyDataChanged to redraw after a model is changed in
 * place. Through ApiServiceProvider it also supplies createApiService, which the presenter uses to
 * build every request.
 */
package com.m1248.android.vendor.presenter.category;

import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public interface ShopGoodsView extends ApiServiceProvider{

    void executeOnLoadStoreProductSuccess(GetBaseListPageResultV2<ProxyGoods> result);
    void executeOnLoadStoreProductError(int statusCode,String errorMsg);

    void executeOnLoadShopGroupbuySuccess(GetBaseListPageResultV2<AgentGroupBuy> result);
    void executeOnLoadShopGroupbuyError(int statusCode,String errorMsg);

    /**
     * Called after the product's proxy id has been reset to 0 and its shelf flag cleared.
     */
    void executeOnDeleteSuccess(ProxyGoods proxyGoods);

    /**
     * shareUrl is null when the response held no share URLs.
     */
    void executeOnPutawaySuccess(ProxyGoods proxyGoods, String shareUrl);

    void executeOnAddSuccess(AgentGroupBuy proxyGroupBuy);

    void executeOnDeleteSuccessV2(AgentGroupBuy proxyGroupBuy);

    void executeOnAddGrouponSuccess(AgentGroupBuy proxyGroupBuy);

    void executeOnDeleteGrouponSuccess(AgentGroupBuy proxyGroupBuy);

    void notifyDataChanged();

    void executeOnLoadShopGrouponSuccess(GetBaseListPageResultV2<AgentGroupBuy> result);

    void executeOnLoadShopGrouponError(int statusCode, String errorMsg);
}
