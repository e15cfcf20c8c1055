/*
 * Holds withdrawal data: the balance as a long, the lowest amount as an int, and the balancing
 * bank account.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.BankInfo;

/**
 * Balance, lowest amount and account for withdrawals; amounts in cents.
 */
public class GetWithdrawInfoResult {

    private long balance;
    private int amountLowerLimit;
    private BankInfo balancingBank;

    public long getBalance() {
        return balance;
    }

    public int getAmountLowerLimit() {
        return amountLowerLimit;
    }

    public BankInfo getBalancingBank() {
        return balancingBank;
    }

    /**
     * Only setter; it lets a caller swap in another bank account on this object.
     */
    public void setBalancingBank(BankInfo balancingBank) {
        this.balancingBank = balancingBank;
    }
}
