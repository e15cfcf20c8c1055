package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetCurrentShopTemplateResult;

/**
 * Client-style envelope holding the saved current template.
 */
public class SaveTemplateResultResponse extends ResultClient<GetCurrentShopTemplateResult>{
}
