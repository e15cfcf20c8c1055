/*
 * Callbacks for the pay screen: WeChat and Alipay pay info strings, their failure messages, and
 * the created deposit order. API service creation comes from ApiServiceProvider.
 */
package com.m1248.android.vendor.payment;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.DepositOrder;

public interface PayView extends ApiServiceProvider {
    void executeOnGetPayInfoForWechat(String payInfo);
    void executeOnGetPayInfoForAliPay(String payInfo);

    void executeOnPayAlipayFailure(String msg);
    void executeOnPayWechatFailure(String msg);
    void executeOnCreateDepositOrderSuccess(DepositOrder order);
}
