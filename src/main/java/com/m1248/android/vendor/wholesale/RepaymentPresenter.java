/*
 * Presenter contract for loading repayment info into a RepaymentView.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface RepaymentPresenter extends PresenterHost<RepaymentView> {
    void loadRepaymentInfo();
}
