package com.m1248.android.vendor.api.result;

/**
 * Info of a shop on the discover page.
 */
public class GetDiscoverShopInfoResult {

}
