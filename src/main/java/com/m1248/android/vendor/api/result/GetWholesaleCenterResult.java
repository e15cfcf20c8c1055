/*
 * Holds only the wholesale deposit, an int that stays 0 if unset.
 */
package com.m1248.android.vendor.api.result;

/**
 * Wholesale center data.
 */
public class GetWholesaleCenterResult {

    private int deposit;

    public int getDeposit() {
        return deposit;
    }
}
