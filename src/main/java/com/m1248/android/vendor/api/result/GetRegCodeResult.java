package com.m1248.android.vendor.api.result;

/**
 * Reply to an SMS code request: seconds to wait before asking again.
 */
public class GetRegCodeResult {

    /**
     * Seconds to wait before another code may be requested.
     */
    private int seconds;

    public int getSeconds() {
        return seconds;
    }
}
