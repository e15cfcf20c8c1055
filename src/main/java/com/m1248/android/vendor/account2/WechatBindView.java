/*
 * View contract that receives the bind-state code and the linked WeChat user, which may be null.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface WechatBindView extends ApiServiceProvider {

    void executeOnLoadBindState(int state, GetWechatInfoResult.WechatUser wechatUser);
}
