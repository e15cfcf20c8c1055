package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetRefundReasonsResult;

/**
 * Client-style envelope holding the refund reasons.
 */
public class GetRefundReasonsResultResponse extends ResultClient<GetRefundReasonsResult>{
}
