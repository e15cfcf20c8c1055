/*
 * Wraps one mutable int in a public field, which the constructor sets.
 */
package com.m1248.android.vendor.data;

public class IntValue {
    public int value;
    public IntValue(int value) {
        this.value = value;
    }
}
