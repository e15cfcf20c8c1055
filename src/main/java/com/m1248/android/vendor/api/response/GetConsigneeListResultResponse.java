/*
 * Result envelope carrying a GetConsigneeListResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.GetConsigneeListResult;

public class GetConsigneeListResultResponse extends Result<GetConsigneeListResult>{
}
