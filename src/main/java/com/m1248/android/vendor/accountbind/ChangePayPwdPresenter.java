/*
 * Declares changing the payment password from two string arguments.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface ChangePayPwdPresenter extends PresenterHost<ChangePayPwdView> {
    void changePayPwd(String oldPwd, String newPwd);
}
