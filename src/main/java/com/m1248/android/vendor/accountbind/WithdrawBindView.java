/*
 * Screen callbacks for the withdrawal page: the WeChat user (null when none is loaded), the
 * balance with its amount lower limit, and the bound settlement bank.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.BankInfo;

public interface WithdrawBindView extends ApiServiceProvider {
    void executeOnLoadBind(GetWechatInfoResult.WechatUser wechatUser);

    void executeOnLoadRemain(long remain, int amountLowerLimit);

    void executeOnInitBank(BankInfo bankInfo);
}
