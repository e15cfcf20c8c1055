/*
 * Wheel adapter for plain string arrays, passing every argument straight to ArrayWheelAdapter with
 * String as its element type.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;

import com.m1248.android.vendor.widget.wheel.adapters.ArrayWheelAdapter;

public class WheelStringAdapter extends ArrayWheelAdapter<String> {

    public WheelStringAdapter(Context context, String[] items) {
        super(context, items);
    }

    /**
     * Passes the starting item and maxsize through to the parent constructor unchanged.
     */
    public WheelStringAdapter(Context context, String[] items, int currentItem, int maxsize) {
        super(context, items, currentItem, maxsize);
    }
}
