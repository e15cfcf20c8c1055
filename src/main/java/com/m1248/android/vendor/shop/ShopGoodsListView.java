/*
 * List view for ShopGoodsListStyle results; it adds no callbacks beyond those of ClientListView
 * with these result and response types.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.ShopGoodsListStyle;

public interface ShopGoodsListView extends ClientListView<
        GetBaseListResultV2<ShopGoodsListStyle>,
        GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>>> {
}
