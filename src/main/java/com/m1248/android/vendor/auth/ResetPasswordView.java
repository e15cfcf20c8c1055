/*
 * Reset-password screen callbacks: focus the mobile, code, or password field, report the
 * code-request stages, and report the reset result.
 */
package com.m1248.android.vendor.auth;

import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ResetPasswordView extends ApiServiceProvider {
    void mobileFocus();

    void startRequestingCode();

    void executeRequestCodeFailure(String message);

    void executeRequestSuccess(GetRegCodeResult data);

    void codeFocus();

    void passwordFocus();

    void executeResetFailure(String message);

    void executeResetSuccess();
}
