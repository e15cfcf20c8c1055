package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.result.GetShopTemplateListResultV2;

/**
 * Client list envelope holding the shop template list (by category).
 */
public class GetShopTemplateListResultResponseV2 extends GetBaseListResultClientResponse<GetShopTemplateListResultV2>{
}
