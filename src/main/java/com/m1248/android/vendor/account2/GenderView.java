/*
 * View contract whose updateSuccess fires once a gender change is saved.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface GenderView extends ApiServiceProvider {
    void updateSuccess();
}
