package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetShopDaysDataResult;

/**
 * Client-style envelope holding the shop data by days.
 */
public class GetShopDaysDataResultResponse extends ResultClient<GetShopDaysDataResult>{
}
