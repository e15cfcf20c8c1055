package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.AppTestCase;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

/**
 * ButterKnife ignores a click while its static "enabled" flag waits for a posted reset; a test that ends
 * before the looper runs that post would leave every later ButterKnife click ignored, so each test starts
 * and ends with the flag set.
 */
public abstract class WholesaleTestCase extends AppTestCase {

    @Before
    @After
    public void clicksEnabled() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
