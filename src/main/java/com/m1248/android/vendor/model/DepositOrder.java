package com.m1248.android.vendor.model;

/**
 * An order that pays the wholesale deposit.
 */
public class DepositOrder {

    private String payOrderNumber;

    public String getPayOrderNumber() {
        return payOrderNumber;
    }
}
