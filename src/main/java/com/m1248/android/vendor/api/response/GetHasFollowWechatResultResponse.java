/*
 * Result envelope carrying a GetHasFollowWechatResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.GetHasFollowWechatResult;

public class GetHasFollowWechatResultResponse extends Result<GetHasFollowWechatResult>{
}
