package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.model.GetRepaymentInfoResult;

/**
 * Client-style envelope holding the repayment info.
 */
public class GetRepaymentInfoResultResponse extends ResultClient<GetRepaymentInfoResult>{
}
