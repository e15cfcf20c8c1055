package com.m1248.android.vendor.model;

/**
 * A bank the withdrawal account can belong to.
 */
public class Bank {

    private long id;
    private String abbr;

    public long getId() {
        return id;
    }

    public String getAbbr() {
        return abbr;
    }
}
