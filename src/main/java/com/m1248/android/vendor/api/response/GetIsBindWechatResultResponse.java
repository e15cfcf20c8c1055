/*
 * Result envelope carrying a GetIsBindWechatResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.GetIsBindWechatResult;

public class GetIsBindWechatResultResponse extends Result<GetIsBindWechatResult>{
}
