/*
 * Result envelope carrying a CheckUpdateResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.CheckUpdateResult;

public class GetCheckUpdateResultResponse extends Result<CheckUpdateResult>{
}
