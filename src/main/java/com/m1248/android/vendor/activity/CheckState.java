/*
 * Three integer codes for a checked, unchecked or unset state.
 */
package com.m1248.android.vendor.activity;

public interface CheckState {
    int STATE_NONE = -1;
    int STATE_UNCHECKED = 0;
    int STATE_CHECKED = 1;
}
