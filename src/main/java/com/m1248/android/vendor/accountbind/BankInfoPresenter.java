/*
 * Declares creating and updating the settlement bank account; update also takes the existing
 * record's id, and its other fields match save.
 */
package com.m1248.android.vendor.accountbind;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface BankInfoPresenter extends PresenterHost<BankInfoView> {
    void updateBankInfo(long bankInfoId,String accountNumber,String accountName,long bankId,int bankType,int provinceId,int cityId,String branch);

    void saveBankInfo(String accountNumber,String accountName,long bankId,int bankType,int provinceId,int cityId,String branch);
}
