/*
 * ResultClient envelope carrying a GetCloseOrderReasonResult payload, handled by
 * BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetCloseOrderReasonResult;

public class GetCloseOrderReasonResultResponse extends ResultClient<GetCloseOrderReasonResult>{
}
