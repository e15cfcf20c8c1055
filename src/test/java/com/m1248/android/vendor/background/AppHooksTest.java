/*
 * Checks two things the app does on its own. At start-up it asks for PreLoadX5Service, and that
 * service can be created from the same intent. When WeChat's refresh-app broadcast arrives and a
 * package named as WeChat is installed with the signature the WeChat SDK expects, the app sends
 * the SDK's app-register broadcast.
 */
package com.m1248.android.vendor.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.service.PreLoadX5Service;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** O105 app hooks: the app starts the X5 preload service; WeChat's refresh broadcast registers the app again. */
public class AppHooksTest extends AppTestCase {

    @Test
    public void theAppStartsTheX5Preload() {
        Application app = RuntimeEnvironment.getApplication();
        // The service was requested while the test application was created, so it is the next one
        // queued.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PreLoadX5Service.class.getName(), started.getComponent().getClassName());
        assertNotNull(Robolectric.buildService(PreLoadX5Service.class, started).create().get());
    }

    @Test
    public void wechatsRefreshBroadcastRegistersTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat installed, with the signature the SDK checks
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The expected signature is read by reflection from the SDK's private field, so it follows
        // whatever the SDK checks.
        wechat.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);

        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Receivers run on the main looper, which must be idled before the sent broadcasts are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        boolean registered = false;
        // Every broadcast sent so far is scanned, since the register broadcast need not be the
        // last one.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            registered |= "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(sent.getAction());
        }
        assertTrue(registered);
    }
}
