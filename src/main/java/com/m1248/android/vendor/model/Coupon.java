package com.m1248.android.vendor.model;

/**
 * A coupon that can be used at settlement.
 */
public class Coupon {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
