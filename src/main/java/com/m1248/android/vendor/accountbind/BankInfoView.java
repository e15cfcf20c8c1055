/*
 * Receives the bank account that the server returns after a create or an update.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.BankInfo;

public interface BankInfoView extends ApiServiceProvider {
    void executeOnCreateSuccess(BankInfo bankInfo);
}
