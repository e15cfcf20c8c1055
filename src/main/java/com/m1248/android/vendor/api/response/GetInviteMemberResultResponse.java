/*
 * Result envelope carrying a GetInviteMemberResult payload, handled by BaseCallback.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;
import com.m1248.android.vendor.api.result.GetInviteMemberResult;

public class GetInviteMemberResultResponse extends Result<GetInviteMemberResult>{
}
