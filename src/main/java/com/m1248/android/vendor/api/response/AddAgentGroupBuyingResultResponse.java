/*
 * ResultClient envelope whose typed payload is AddAgentGroupBuyingResult, for use with
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.AddAgentGroupBuyingResult;

public class AddAgentGroupBuyingResultResponse extends ResultClient<AddAgentGroupBuyingResult>{
}
