/*
 * Contract for signing in by mobile and password, or by WeChat credentials.
 */
package com.m1248.android.vendor.auth;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface SignInPresenter extends PresenterHost<SignInView> {
    void signIn(String mobile, String password);

    void signInWithWechat(String accessToken, String openId, String unionId);
}
