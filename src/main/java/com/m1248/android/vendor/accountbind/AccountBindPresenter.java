/*
 * Declares the account-binding screen's operations: loading the settlement bank account and the
 * WeChat binding, reading them back, and authorizing and binding a WeChat account.
 */
package com.m1248.android.vendor.accountbind;

import android.content.Context;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.BankInfo;

public interface AccountBindPresenter extends PresenterHost<AccountBindView> {
    BankInfo getBankInfo();

    String getUserDisplayName();

    boolean hasWechatUser();

    void startWechatAuth(Context context);

    boolean isWechatSubscribed();

    void bindWechat(String authCode);

    void loadData();

    void loadBankInfo();

    void loadWechatInfo();

    void setBankInfo(BankInfo bankInfo);
}
