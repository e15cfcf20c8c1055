/*
 * ResultClient envelope carrying a CheckUpdateClientResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.CheckUpdateClientResult;

public class GetCheckUpdateResultClientResponse extends ResultClient<CheckUpdateClientResult>{
}
