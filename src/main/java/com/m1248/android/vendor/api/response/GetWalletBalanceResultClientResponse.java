package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetWalletBalanceResult;

/**
 * Client-style envelope holding the wallet balance.
 */
public class GetWalletBalanceResultClientResponse extends ResultClient<GetWalletBalanceResult>{
}
