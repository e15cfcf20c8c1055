/*
 * ResultClient envelope carrying a GetIMInfoByPidResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetIMInfoByPidResult;

public class GetIMInfoByPidResultResponse extends ResultClient<GetIMInfoByPidResult>{
}
