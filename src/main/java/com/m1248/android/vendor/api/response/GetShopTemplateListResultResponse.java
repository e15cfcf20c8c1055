package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.result.GetShopTemplateListResult;

/**
 * Client list envelope holding the shop template list.
 */
public class GetShopTemplateListResultResponse extends GetBaseListResultClientResponse<GetShopTemplateListResult>{
}
