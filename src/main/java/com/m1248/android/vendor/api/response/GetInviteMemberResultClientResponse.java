/*
 * ResultClient envelope carrying a GetInviteMemberResult, the client-side counterpart of
 * GetInviteMemberResultResponse.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.result.GetInviteMemberResult;

public class GetInviteMemberResultClientResponse extends ResultClient<GetInviteMemberResult>{
}
