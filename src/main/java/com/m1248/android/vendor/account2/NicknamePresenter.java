/*
 * Presenter contract that sends a new nickname for the signed-in user.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface NicknamePresenter extends PresenterHost<NicknameView> {

    void updateNickname(String nickname);
}
