/*
 * Sign-up screen callbacks: focus the mobile, code, or password field, report the code-request
 * stages, and report the sign-up result or failure message.
 */
package com.m1248.android.vendor.auth;

import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.api.result.SignUpResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface SignUpView extends ApiServiceProvider {
    void mobileFocus();

    void startRequestingCode();

    void executeRequestCodeFailure(String message);

    void executeRequestSuccess(GetRegCodeResult data);

    void codeFocus();

    void passwordFocus();

    void executeSignUpSuccess(SignUpResult result);

    void executeSignUpFailure(String message);
}
