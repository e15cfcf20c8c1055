/*
 * ResultClient envelope carrying a GetLogisticsDetailResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetLogisticsDetailResult;

public class GetLogisticsDetailResultResponse extends ResultClient<GetLogisticsDetailResult>{
}
