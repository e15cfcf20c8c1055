package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetShopDataResult;

/**
 * Client-style envelope holding the shop visit and sold data.
 */
public class GetShopDataResultResponse extends ResultClient<GetShopDataResult>{
}
