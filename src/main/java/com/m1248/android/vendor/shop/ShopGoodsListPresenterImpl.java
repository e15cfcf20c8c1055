/*
 * Concrete shop goods list presenter with no members of its own; all loading and list handling is
 * inherited from ClientListPresenterImpl, specialised to ShopGoodsListStyle pages.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.ShopGoodsListStyle;

public class ShopGoodsListPresenterImpl extends ClientListPresenterImpl<
        GetBaseListResultV2<ShopGoodsListStyle>,
        GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>>,
        ShopGoodsListView>
        implements ShopGoodsListPresenter{
}
