/*
 * Payment actions a pay screen can start: WeChat or Alipay payment for serial numbers, and deposit
 * order creation.
 */
package com.m1248.android.vendor.payment;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface PayPresenter extends PresenterHost<PayView> {
    void payByWechat3(String[] depositProductSN);
    void payByAlipay3(String[] serialNumbers);

    void createDepositOrder();
}
