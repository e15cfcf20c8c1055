package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.ShopSettingsResult;

/**
 * Client-style envelope holding the shop settings.
 */
public class GetShopSettingsResultResponse extends ResultClient<ShopSettingsResult>{
}
