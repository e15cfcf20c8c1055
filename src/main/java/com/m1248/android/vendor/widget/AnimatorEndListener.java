/*
 * Listener base class for nineoldandroids Animator. Start, cancel and repeat do nothing here,
 * which leaves onAnimationEnd for subclasses to implement.
 */
package com.m1248.android.vendor.widget;

import com.nineoldandroids.animation.Animator;

/**
 * 只关心动画结束的 {@link Animator.AnimatorListener}。
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
