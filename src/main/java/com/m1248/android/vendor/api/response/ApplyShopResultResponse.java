/*
 * ResultClient envelope carrying an ApplyShopResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.ApplyShopResult;

public class ApplyShopResultResponse extends ResultClient<ApplyShopResult>{
}
