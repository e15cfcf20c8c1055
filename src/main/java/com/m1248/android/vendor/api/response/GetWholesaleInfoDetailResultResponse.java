package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetWholesaleInfoDetailResult;

/**
 * Client-style envelope holding the wholesale info detail.
 */
public class GetWholesaleInfoDetailResultResponse extends ResultClient<GetWholesaleInfoDetailResult>{
}
