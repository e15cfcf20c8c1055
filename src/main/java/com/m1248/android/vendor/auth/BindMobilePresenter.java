/*
 * Contract for binding a mobile number: request a text or voice code, then bind it with the code
 * and a password.
 */
package com.m1248.android.vendor.auth;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface BindMobilePresenter extends PresenterHost<BindMobileView> {
    void requestBindCode(String mobile);

    void bindMobile(String mobile, String code, String password);

    void requestBindCode(String mobile, boolean isVoice);
}
