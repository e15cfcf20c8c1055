/*
 * Screen callback receiving loaded invitation member data; it also creates API services.
 */
package com.m1248.android.vendor.account;

import com.m1248.android.vendor.api.result.GetInviteMemberResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface InviteView extends ApiServiceProvider {
    void executeOnLoadInviteMember(GetInviteMemberResult data);
}
