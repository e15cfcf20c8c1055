/*
 * Holds a withdrawal's serial number and creation time, both as plain strings with no parsing
 * here.
 */
package com.m1248.android.vendor.api.result;

/**
 * A withdrawal that was made.
 */
public class TiXianResult {

    private String serialNumber;
    private String createTime;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getCreateTime() {
        return createTime;
    }
}
