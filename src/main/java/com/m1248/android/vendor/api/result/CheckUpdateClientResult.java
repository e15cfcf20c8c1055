/*
 * Wraps one CheckUpdateResult under lastVersion with a plain getter and setter; it is null until
 * set.
 */
package com.m1248.android.vendor.api.result;

public class CheckUpdateClientResult {

    private CheckUpdateResult lastVersion;

    public CheckUpdateResult getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(CheckUpdateResult lastVersion) {
        this.lastVersion = lastVersion;
    }
}
