/*
 * ResultClient envelope carrying a GetIMInfoByGroupBuyingResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetIMInfoByGroupBuyingResult;

public class GetIMInfoByGroupBuyingResultResponse extends ResultClient<GetIMInfoByGroupBuyingResult>{
}
