/*
 * Presenter contract for linking a WeChat account, with four bind-state codes that getBindState
 * reports and that the view receives after loading.
 */
package com.m1248.android.vendor.account2;

import android.content.Context;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface WechatBindPresenter extends PresenterHost<WechatBindView>{

    int STATE_LOADING=1;
    int STATE_UNBOUND=2;
    int STATE_BOUND=3;
    int STATE_FAILED=4;

    int getBindState();

    void loadBindState();

    void requestWechatAuth(Context context);

    void bindWechat3(String code);

    String getWechatNickname();
}
