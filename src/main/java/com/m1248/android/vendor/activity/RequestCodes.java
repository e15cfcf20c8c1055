/*
 * Integer request codes that tag activity launches so onActivityResult can tell which screen
 * returned.
 */
package com.m1248.android.vendor.activity;

public interface RequestCodes {
    int REQUEST_SETTLEMENT = 1;
    int REQUEST_SC = 2;
    int REQUEST_PAY = 3;
}
