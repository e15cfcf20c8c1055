/*
 * View contract with separate refresh callbacks for avatar upload, gender change and birthday
 * change.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ProfileView extends ApiServiceProvider {
    void updateUI();

    void executeOnUpdateGender();

    void executeOnUpdateBirthday();
}
