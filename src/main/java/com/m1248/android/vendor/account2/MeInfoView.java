/*
 * View contract that receives the MeInfo loaded by its presenter.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.MeInfo;

public interface MeInfoView extends ApiServiceProvider {
    void executeOnLoadedMeInfo(MeInfo meInfo);
}
