/*
 * View for the shop page: the inherited list view shows goods pages, and the extra callbacks
 * receive shop details, a template to switch to, or a request to reload the list.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;

public interface ShopDetailView extends ClientListView<
        GetBaseListResultV2<Goods>,
        GetBaseListResultClientResponse<GetBaseListResultV2<Goods>>> {
    void executeOnLoadShopInfo(PartnerShop shop);
    void useTemplate(ShopTemplate template);
    void tryLoadList();
}
