/*
 * Holds a loan total as a long and a loan count as an int, with no check tying the two together.
 */
package com.m1248.android.vendor.model;

/**
 * 获取还款信息相关
 */
public class GetRepaymentInfoResult {
    private long loanMoney;
    private int loanSize;

    public long getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(long loanMoney) {
        this.loanMoney = loanMoney;
    }

    public int getLoanSize() {
        return loanSize;
    }

    public void setLoanSize(int loanSize) {
        this.loanSize = loanSize;
    }
}
