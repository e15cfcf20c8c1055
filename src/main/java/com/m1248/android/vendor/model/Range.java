package com.m1248.android.vendor.model;

/**
 * Range of values from min to max.
 */
public class Range {

    private int min;
    private int max;

    /**
     * Stored as given; nothing checks that min is not above max.
     */
    public Range(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
