/*
 * Holds one BankInfo under the name balancingBank, through a plain getter and setter that apply no
 * checks.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.BankInfo;

public class GetBankInfoResult {

    private BankInfo balancingBank;

    public BankInfo getBalancingBank() {
        return balancingBank;
    }

    public void setBalancingBank(BankInfo balancingBank) {
        this.balancingBank = balancingBank;
    }
}
