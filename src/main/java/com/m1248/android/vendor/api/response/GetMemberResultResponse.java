/*
 * Result envelope carrying a Member payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.model.Member;

public class GetMemberResultResponse extends Result<Member>{
}
