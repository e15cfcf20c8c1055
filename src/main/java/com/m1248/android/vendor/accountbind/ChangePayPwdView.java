/*
 * Notified once the server accepts the payment password change.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ChangePayPwdView extends ApiServiceProvider
{
    void executeOnChangeSuccess();
}
