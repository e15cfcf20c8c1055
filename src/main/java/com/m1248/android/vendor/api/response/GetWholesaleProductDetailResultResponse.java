package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetWholesaleProductDetailResult;

/**
 * Client-style envelope holding the wholesale product detail.
 */
public class GetWholesaleProductDetailResultResponse extends ResultClient<GetWholesaleProductDetailResult>{
}
