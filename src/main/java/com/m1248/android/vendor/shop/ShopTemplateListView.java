/*
 * View side of the shop template list, typed by the V2 result and response. It adds nothing to
 * ClientListView.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.response.GetShopTemplateListResultResponseV2;
import com.m1248.android.vendor.api.result.GetShopTemplateListResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface ShopTemplateListView extends ClientListView<GetShopTemplateListResultV2,GetShopTemplateListResultResponseV2> {
}
