/*
 * Declares sending a verification code for a purpose and checking the entered code.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface ChangePayPwdCodePresenter extends PresenterHost<ChangePayPwdCodeView> {
    void sendVerifyCode(String purpose);

    void verifyCode(String code);
}
