package com.m1248.android.vendor.model.groupbuy;

/**
 * A record of a group buy.
 */
public class GroupBuyRecord {

}
