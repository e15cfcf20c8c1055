package com.m1248.android.vendor.model.im;

/**
 * Agent level of a user.
 */
public class LevelInfo {

}
