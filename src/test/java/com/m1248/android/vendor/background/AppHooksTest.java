package com.m1248.android.vendor.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.service.PreLoadX5Service;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** O105 app hooks: the app starts the X5 preload service, which initialises the X5 environment. */
public class AppHooksTest extends AppTestCase {

    @Test
    public void theAppStartsTheX5Preload() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PreLoadX5Service.class.getName(), started.getComponent().getClassName());
        assertNotNull(Robolectric.buildService(PreLoadX5Service.class, started).create().get());
    }
}
