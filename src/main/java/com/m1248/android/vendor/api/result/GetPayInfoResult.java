package com.m1248.android.vendor.api.result;

/**
 * Payment parameters for the pay SDK.
 */
public class GetPayInfoResult {

    /**
     * One string, passed on whole; nothing here parses it.
     */
    private String info;

    public String getInfo() {
        return info;
    }
}
