/*
 * Status codes the team detail screen compares against both the team status and the info status.
 */
package com.m1248.android.vendor.activity;

public interface TeamStatusCodes {

    int STATUS_PREPARING = 10;

    int STATUS_OPEN = 20;

}
