/*
 * Result envelope carrying a GetBankListResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.GetBankListResult;

public class GetBankListResultResponse extends Result<GetBankListResult>{
}
