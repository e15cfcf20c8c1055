/*
 * Listener base class for view animations. Start and repeat do nothing, so subclasses only
 * implement onAnimationEnd.
 */
package com.m1248.android.vendor.widget;

import android.view.animation.Animation;

/**
 * 只关心补间动画结束的 {@link Animation.AnimationListener}。
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
