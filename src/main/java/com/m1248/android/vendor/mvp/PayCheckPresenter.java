/*
 * Presenter contract for paying a batch of orders by serial number: it loads payment info, then
 * pays by one of four methods, two of which need a password.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface PayCheckPresenter extends PresenterHost<PayCheckView> {
    void loadPayCheckInfo(String []serialNumbers);
    void payByLess2(String []serialNumbers,String password);
    void payByWechat2(String []serialNumbers);
    void payByAlipay2(String []serialNumbers);
    void payByBalance2(String []serialNumbers,String password);
}
