/*
 * ResultClient envelope carrying a CheckWithdrawResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.CheckWithdrawResult;

public class CheckWithdrawResultResponse extends ResultClient<CheckWithdrawResult>{
}
