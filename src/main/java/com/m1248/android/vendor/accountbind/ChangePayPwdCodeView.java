/*
 * Screen callbacks for the code flow: a request has started, the code request succeeded or failed
 * with a reason, and the verification result arrived.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.api.result.VerifyChangePwdCodeResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ChangePayPwdCodeView extends ApiServiceProvider {
    void executeRequestSuccess(GetRegCodeResult result);

    void executeRequestCodeFailure(String reason);

    void startRequestingCode();

    void executeVerifyCode(VerifyChangePwdCodeResult result);
}
