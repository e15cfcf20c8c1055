/*
 * Callback for a change of a wheel's current item, given the old and new values.
 */
package com.m1248.android.vendor.widget.wheel;

/**
 * 滚轮当前项变化的回调。
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
