package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetWithdrawInfoResult;

/**
 * Client-style envelope holding the withdraw info.
 */
public class GetWithdrawInfoResultResponse extends ResultClient<GetWithdrawInfoResult>{
}
