/*
 * Holds one mutable int state, with constants naming the values 0 and 1.
 */
package com.m1248.android.vendor.data;

public class StateHolder {
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public int state;

    public StateHolder(int state) {
        this.state = state;
    }
}
