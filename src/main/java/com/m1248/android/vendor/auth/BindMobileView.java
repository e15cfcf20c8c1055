/*
 * Callbacks the bind-mobile presenter drives: code request started, failed, or succeeded (with
 * whether voice was used), and bind finished.
 */
package com.m1248.android.vendor.auth;

import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface BindMobileView extends ApiServiceProvider {
    void startRequestingCode();

    void executeRequestCodeFailure(String message);

    void executeRequestSuccess(GetRegCodeResult data, boolean useVoice);

    void executeOnBindSuccess();
}
