/*
 * Inherits all list loading from ClientListPresenterImpl, fixed to the V2 shop template result and
 * response types. It declares no members of its own.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetShopTemplateListResultResponseV2;
import com.m1248.android.vendor.api.result.GetShopTemplateListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;

public class ShopTemplateListPresenterImpl extends ClientListPresenterImpl<GetShopTemplateListResultV2, GetShopTemplateListResultResponseV2, ShopTemplateListView> implements ShopTemplateListPresenter {
}
