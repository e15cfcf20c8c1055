package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.SubmitRefundResult;

/**
 * Client-style envelope holding the refund.
 */
public class SubmitRefundResultResponse extends ResultClient<SubmitRefundResult>{
}
