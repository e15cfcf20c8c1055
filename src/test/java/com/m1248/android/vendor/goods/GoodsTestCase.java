package com.m1248.android.vendor.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.m1248.android.vendor.AppTestCase;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.After;
import org.junit.Before;

/**
 * The goods tests. Each test gets a fresh main looper, but two libraries keep state across tests in
 * statics: ButterKnife ignores clicks until a runnable it posted has run, and nineoldandroids keeps
 * its running animations and waits for a frame message the old looper took with it. So each test
 * starts with clicks enabled (AppTestCase) and no animations, and runs what is posted before it ends.
 */
public abstract class GoodsTestCase extends AppTestCase {

    @Before
    public void clearAnimations() {
        ValueAnimator.clearAllAnimations();
    }

    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
        ValueAnimator.clearAllAnimations();
    }
}
