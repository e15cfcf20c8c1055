package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetPartnerShopInfoResult;

/**
 * Client-style envelope holding the partner shop info.
 */
public class GetPartnerShopInfoResultResponse extends ResultClient<GetPartnerShopInfoResult>{
}
