/*
 * ResultClient envelope carrying a GetMaterialEarnResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetMaterialEarnResult;

public class GetMaterialEarnResultResponse extends ResultClient<GetMaterialEarnResult> {
}
