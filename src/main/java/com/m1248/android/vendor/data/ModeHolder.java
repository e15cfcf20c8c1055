/*
 * Holds one mutable int mode, with constants naming the values 0 and 1.
 */
package com.m1248.android.vendor.data;

public class ModeHolder {
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public int mode;
    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
