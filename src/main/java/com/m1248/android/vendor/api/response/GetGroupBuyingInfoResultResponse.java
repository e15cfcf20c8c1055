/*
 * ResultClient envelope carrying a GetGroupBuyingInfoResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;

public class GetGroupBuyingInfoResultResponse extends ResultClient<GetGroupBuyingInfoResult>{
}
