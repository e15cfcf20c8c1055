/*
 * ResultClient envelope carrying a GetBankInfoResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetBankInfoResult;

public class GetBankInfoResultClientResponse extends ResultClient<GetBankInfoResult> {
}
