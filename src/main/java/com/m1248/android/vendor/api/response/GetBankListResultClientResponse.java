/*
 * ResultClient envelope carrying a GetBankListResult payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetBankListResult;

public class GetBankListResultClientResponse extends ResultClient<GetBankListResult>{
}
