/*
 * SwipeRefreshLayout that stops intercepting a touch gesture once it turns mostly horizontal, so a
 * child such as a ViewPager receives the swipe instead of a refresh starting. It records the down
 * point, checks on each move whether the gesture has become horizontal, and keeps that decision
 * until the gesture ends.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 用于SwipeRefreshLayout嵌套ViewPager，解决左右滑动跟pullToRefresh的冲突问题
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float startY;
    private float startX;
    /**
     * True once the current gesture is judged horizontal; reset on down, up and cancel.
     */
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop in pixels for this display: how far a finger may move before the movement
        // counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, the rest of it goes to the child without
                // checking again.
                if (mIsVpDragger) return false;

                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Example: moving 30 px right and 10 px down with a slop of 16 px counts as
                // horizontal, so interception stops.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        // All other cases, vertical moves included, fall through to the normal refresh
        // interception.
        return super.onInterceptTouchEvent(ev);
    }
}
