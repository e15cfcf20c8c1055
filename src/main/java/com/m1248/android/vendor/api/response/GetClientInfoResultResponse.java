/*
 * ResultClient envelope carrying a GetClientInfoResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetClientInfoResult;

public class GetClientInfoResultResponse extends ResultClient<GetClientInfoResult>{
}
