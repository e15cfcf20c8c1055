/*
 * Goods list presenter for a single shop page that also loads and caches that shop's details. The
 * shop id must be set before loading, and getPartnerShop2 returns the cached shop or null.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.shop.PartnerShop;

public interface ShopDetailPresenter extends ClientListPresenter<
        GetBaseListResultV2<Goods>,
        GetBaseListResultClientResponse<GetBaseListResultV2<Goods>>,
        ShopDetailView> {

    long getShopId();
    void setShopId(long shopId);
    PartnerShop getPartnerShop2();
    void loadShopInfo(boolean refreshNow);
    void clearShopInfo();
}
