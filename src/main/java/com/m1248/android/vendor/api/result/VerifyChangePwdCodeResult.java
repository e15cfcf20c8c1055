package com.m1248.android.vendor.api.result;

/**
 * Key that allows the pay password change after the SMS code was verified.
 */
public class VerifyChangePwdCodeResult {

    /**
     * Keep this key for the pay password change that follows.
     */
    private String k;

    public String getK() {
        return k;
    }
}
