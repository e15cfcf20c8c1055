/*
 * Contract for resetting a password: request a code for a mobile number, then submit the code with
 * a new password.
 */
package com.m1248.android.vendor.auth;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface ResetPasswordPresenter extends PresenterHost<ResetPasswordView> {
    void requestResetCode(String mobile, boolean resetMode);

    void resetPassword(String mobile, String sms, String password, boolean extend);
}
