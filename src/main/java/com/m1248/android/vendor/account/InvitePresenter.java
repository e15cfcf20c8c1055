/*
 * Declares loading invitation member data and saving an invitation image from a URL.
 */
package com.m1248.android.vendor.account;

import android.content.Context;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface InvitePresenter extends PresenterHost<InviteView> {
    void loadInviteMember();

    void saveInviteImage(Context context, String headUrl);
}
