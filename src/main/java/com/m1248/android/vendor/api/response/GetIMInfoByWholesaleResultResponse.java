/*
 * ResultClient envelope carrying a GetIMInfoByWholesaleResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetIMInfoByWholesaleResult;

public class GetIMInfoByWholesaleResultResponse extends ResultClient<GetIMInfoByWholesaleResult> {
}
