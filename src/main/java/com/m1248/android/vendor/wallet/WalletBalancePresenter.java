/*
 * Presenter contract for fetching the wallet balance into a WalletView.
 */
package com.m1248.android.vendor.wallet;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface WalletBalancePresenter extends PresenterHost<WalletView> {
    void loadBalance();
}
