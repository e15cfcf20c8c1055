/*
 * Contract for registering: request a sign-up code, then sign up with mobile, code, and password.
 */
package com.m1248.android.vendor.auth;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface SignUpPresenter extends PresenterHost<SignUpView> {
    void requestSignUpCode(String mobile);

    void signUp(String mobile, String code, String password);
}
