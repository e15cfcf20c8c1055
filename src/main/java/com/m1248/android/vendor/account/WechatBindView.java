/*
 * Screen callback receiving the loaded bind state and WeChat user, null when none came back.
 */
package com.m1248.android.vendor.account;

import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface WechatBindView extends ApiServiceProvider {
    void executeOnLoadBindState(int bindState, GetWechatInfoResult.WechatUser wechatInfoResult);
}
