package com.m1248.android.vendor.api.result;

/**
 * IM user infos by account ids.
 */
public class GetIMUserInfosResult {

}
