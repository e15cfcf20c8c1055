package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetWholesaleTeamDetailResult;

/**
 * Client-style envelope holding the wholesale team detail.
 */
public class GetWholesaleTeamDetailResultResponse extends ResultClient<GetWholesaleTeamDetailResult>{
}
