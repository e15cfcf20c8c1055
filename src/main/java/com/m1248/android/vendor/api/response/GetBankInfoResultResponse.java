/*
 * Result envelope carrying a GetBankInfoResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.GetBankInfoResult;

public class GetBankInfoResultResponse extends Result<GetBankInfoResult> {
}
