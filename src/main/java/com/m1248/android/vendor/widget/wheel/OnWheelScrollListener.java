/*
 * Pair of callbacks around a wheel's scrolling, one when it starts and one when it stops.
 */
package com.m1248.android.vendor.widget.wheel;

/**
 * 滚轮开始与停止滚动的回调。
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
