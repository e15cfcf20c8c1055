/*
 * View contract for the payment check screen. It receives the loaded payment info and, for each
 * payment channel, either a success signal or a payment info string, plus a failure callback
 * carrying the error message.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.PayCheckInfo;

public interface PayCheckView extends ApiServiceProvider {
    void executeOnLoadInfo(PayCheckInfo info);
    void executeOnPayLessSuccess();
    void executeOnPayLessFailure(String err);
    void executeOnGetPayInfoForWechat(String payInfo);
    void executeOnPayWechatFailure(String err);
    void executeOnGetPayInfoForAliPay(String payInfo);
    void executeOnPayAlipayFailure(String err);
    void executeOnPayByWalletSuccess();
    void executeOnPayWalletFailure(String err);
}
