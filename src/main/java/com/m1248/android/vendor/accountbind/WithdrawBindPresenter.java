/*
 * Declares what a withdrawal screen needs: choosing the payout account type, reading the bank
 * account or WeChat user behind it, authorizing and binding WeChat, and loading withdrawal and
 * WeChat data.
 */
package com.m1248.android.vendor.accountbind;

import android.content.Context;

import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.BankInfo;

public interface WithdrawBindPresenter extends PresenterHost<WithdrawBindView> {
    String getBankName();

    int getAccountType();

    void setAccountType(int accountType);

    void setBankInfo(BankInfo bankInfo);

    BankInfo getBankInfo();

    boolean hasWechatUser();

    boolean isWechatSubscribed();

    GetWechatInfoResult.WechatUser getWechatUser();

    void startWechatAuth(Context context);

    void bindWechat(String code);

    void loadData();

    void loadWechatInfo();
}
