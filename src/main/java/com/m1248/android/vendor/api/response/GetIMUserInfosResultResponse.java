/*
 * ResultClient envelope carrying a GetIMUserInfosResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetIMUserInfosResult;

public class GetIMUserInfosResultResponse extends ResultClient<GetIMUserInfosResult> {
}
