/*
 * View contract whose updateSuccess fires once a nickname change is saved.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface NicknameView extends ApiServiceProvider {
    void updateSuccess();
}
