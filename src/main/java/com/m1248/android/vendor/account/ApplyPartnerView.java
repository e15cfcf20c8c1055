/*
 * Callbacks the partner-application presenter makes to its screen, which also supplies the API
 * service instances the presenter calls.
 */
package com.m1248.android.vendor.account;

import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ApplyPartnerView extends ApiServiceProvider {
    void executeRequestCodeFailure(String message);

    void executeRequestSuccess(GetRegCodeResult data);

    void startRequestingCode();

    void executeOnSubmitSuccess();
}
