/*
 * Declares WeChat binding: four bind-state codes, loading the current state, starting
 * authorization, binding with a code, and reading the nickname.
 */
package com.m1248.android.vendor.account;

import android.content.Context;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface WechatBindPresenter extends PresenterHost<WechatBindView> {
    int STATE_LOADING = 1, STATE_UNBOUND = 2, STATE_BOUND = 3, STATE_FAILED = 4;

    int getBindState();

    void loadBindState();

    void requestWechatAuth(Context context);

    void bindWechat2(String code);

    String getNickName();
}
