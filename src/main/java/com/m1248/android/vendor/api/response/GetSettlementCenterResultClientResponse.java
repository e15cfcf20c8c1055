package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetSettlementCenterResult;

/**
 * Client-style envelope holding the settlement center data.
 */
public class GetSettlementCenterResultClientResponse extends ResultClient<GetSettlementCenterResult>{
}
