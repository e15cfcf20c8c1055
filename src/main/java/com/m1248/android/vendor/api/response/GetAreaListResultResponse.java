/*
 * ResultClient envelope carrying a GetAreaListResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetAreaListResult;

public class GetAreaListResultResponse extends ResultClient<GetAreaListResult>{
}
