package com.m1248.android.vendor.api.result;

/**
 * Wallet balance in cents.
 */
public class GetWalletBalanceResult {

    /**
     * Amount in cents: 1250 stands for 12.50.
     */
    private long balance;

    public long getBalance() {
        return balance;
    }
}
