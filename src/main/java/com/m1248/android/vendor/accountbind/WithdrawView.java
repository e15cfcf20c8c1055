/*
 * Callbacks the withdrawal presenter uses to report code requests and withdrawal results, on top
 * of the API service creation inherited from ApiServiceProvider.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.api.result.TiXianResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface WithdrawView extends ApiServiceProvider {
    void startRequestingCode();
    void executeRequestSuccess(GetRegCodeResult result);
    void executeRequestCodeFailure(String msg);
    void executeOnVerifyCodeSuccess(String verifyCode);
    void executeOnTiXianSuccess(TiXianResult result);
    void executeOnTiXianError(String message);
}
