/*
 * Binds the generic client list presenter contract to the V2 template list result and response
 * types and to ShopTemplateListView.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetShopTemplateListResultResponseV2;
import com.m1248.android.vendor.api.result.GetShopTemplateListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;

public interface ShopTemplateListPresenter extends ClientListPresenter<GetShopTemplateListResultV2, GetShopTemplateListResultResponseV2, ShopTemplateListView> {
}
