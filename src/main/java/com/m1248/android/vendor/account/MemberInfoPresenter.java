/*
 * Declares loading a member's light info by user id.
 */
package com.m1248.android.vendor.account;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface MemberInfoPresenter extends PresenterHost<MemberInfoView> {
    void loadMemberInfo(long uid);
}
