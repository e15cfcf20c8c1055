package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetPayInfoResult;

/**
 * Client-style envelope holding the payment info string.
 */
public class GetPayInfoResultResponse extends ResultClient<GetPayInfoResult>{
}
