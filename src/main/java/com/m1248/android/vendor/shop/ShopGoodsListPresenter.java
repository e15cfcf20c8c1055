/*
 * Binds the generic list presenter to ShopGoodsListStyle result pages and ShopGoodsListView; it
 * declares nothing more, so list behaviour comes entirely from ClientListPresenter.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.ShopGoodsListStyle;

public interface ShopGoodsListPresenter extends ClientListPresenter<
        GetBaseListResultV2<ShopGoodsListStyle>,
        GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>>,
        ShopGoodsListView> {
}
