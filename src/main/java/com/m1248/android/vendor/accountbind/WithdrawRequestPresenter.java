/*
 * Declares submitting a withdrawal by account type, amount, bank account and payment password,
 * plus accessors for the account number, real name and card number.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.BankInfo;

public interface WithdrawRequestPresenter extends PresenterHost<WithdrawView> {
    void submitWithdraw(int accountType,long amount,BankInfo bankInfo,String payPwd);

    String getAccountNumber();

    void setAccountNumber(String accountNumber);

    String getRealName();

    void setRealName(String realName, String payPwd);

    String getCardNumber();
}
