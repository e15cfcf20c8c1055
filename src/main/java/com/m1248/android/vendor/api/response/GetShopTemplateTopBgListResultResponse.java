package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.result.GetShopTemplateTopBgListResult;

/**
 * Client list envelope holding the shop top background list.
 */
public class GetShopTemplateTopBgListResultResponse extends GetBaseListResultClientResponse<GetShopTemplateTopBgListResult>{
}
