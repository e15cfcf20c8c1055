package com.m1248.android.vendor.main;

import com.m1248.android.vendor.AppTestCase;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * The tests of the main screen. ButterKnife's click debouncing is one static flag that a click turns off until
 * the looper runs again; a test that ends right after such a click would leave it off for the next test.
 */
public abstract class MainTestCase extends AppTestCase {

    @Before
    public void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
