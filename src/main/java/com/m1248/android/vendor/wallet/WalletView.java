/*
 * Receives the wallet balance as a long from the balance presenter.
 */
package com.m1248.android.vendor.wallet;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface WalletView extends ApiServiceProvider{
    void executeOnLoadRemain(long remain);
}
