package com.m1248.android.vendor.api.result;

/**
 * Update check reply.
 */
public class CheckUpdateResult {

}
