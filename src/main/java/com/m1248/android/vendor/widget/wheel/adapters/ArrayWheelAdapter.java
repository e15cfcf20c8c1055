/*
 * Wheel text adapter over an array. Each item's text is its toString, and null elements show as
 * empty text.
 */
package com.m1248.android.vendor.widget.wheel.adapters;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器，项文字为元素的 toString()。
 */
public abstract class ArrayWheelAdapter<T> extends BaseWheelTextAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        // With both resources at 0, the base class builds plain TextViews.
        this(context, items, 0, 0);
    }

    public ArrayWheelAdapter(Context context, T[] items, int itemResource, int itemTextResource) {
        super(context, itemResource, itemTextResource);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // index must be in 0..getItemCount()-1. A null array or an index out of range throws.
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
