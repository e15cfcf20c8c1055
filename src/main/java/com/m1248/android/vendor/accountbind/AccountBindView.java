/*
 * Callbacks that deliver the loaded bank account and WeChat user; loading, content, error and
 * wait-dialog calls come through ApiServiceProvider.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.BankInfo;

public interface AccountBindView extends ApiServiceProvider {
    void executeOnLoadBank(BankInfo bankInfo);

    void executeOnLoadBind(GetWechatInfoResult.WechatUser wechatUser);
}
