package com.m1248.android.vendor.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.m1248.android.vendor.AppTestCase;

import org.junit.After;
import org.junit.Before;

/**
 * The goods tests. ButterKnife's click listeners ignore clicks until a runnable they post has run; a
 * test that ends before the main looper runs it would leave every later click ignored, so each test
 * starts with clicks enabled and runs what is posted before it ends.
 */
public abstract class GoodsTestCase extends AppTestCase {

    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
