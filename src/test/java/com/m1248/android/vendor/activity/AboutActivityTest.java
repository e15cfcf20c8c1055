/*
 * Drives a signed-in user's settings screen through its rows: version label, cache size, version
 * check, cancelling then confirming cache clearing, and the profile, security and about rows, each
 * checked by the screen it starts. A 300 KB file in the cache dir gives the size label something
 * to show and the clear something to delete.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** M95 Settings and About: version check, cache size and clearing, profile, security (login and pay password), about (version, app market). */
public class AboutActivityTest extends AppTestCase {

    @Test
    public void settingsSecurityAndAbout() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        signInAs(server.store().createUser("13800000001", "secret1").id);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        assertEquals("1.0", text(settings, R.id.tv_version));
        // The cache size is filled in after start, so the test waits for the KB unit rather than
        // reading it at once.
        waitUntil(() -> text(settings, R.id.tv_cache_size).endsWith("KB"));

        click(settings, R.id.ly_version);
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(settings, R.id.ly_cache);
        // The negative button must leave the file in place; the latest dialog is the one the cache
        // row just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertTrue(junk.exists());
        click(settings, R.id.ly_cache);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // The label is only checked after clearing finishes, and the file must then be gone.
        waitUntil(() -> "0K".equals(text(settings, R.id.tv_cache_size)));
        assertFalse(junk.exists());

        click(settings, R.id.ly_pin);
        assertNext(settings, UserCenterActivity.class);
        click(settings, R.id.ly_security);
        SettingsSecurityActivity security = next(settings, SettingsSecurityActivity.class);
        click(security, R.id.ly_login_pwd);
        // The login-password row reuses the forgot-password screen, opened with key_change set to
        // true.
        assertTrue(assertNext(security, ForgetPwdActivity.class).getBooleanExtra("key_change", false));
        click(security, R.id.ly_pay_pwd);
        assertNext(security, PayPwdActivity.class);

        click(settings, R.id.ly_about);
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        click(about, R.id.tv_evaluate);
        Intent market = shadowOf(about).getNextStartedActivity();
        // The evaluate button opens the app-market details page for this package.
        assertEquals("market://details?id=com.m1248.android.vendor", market.getDataString());
    }
}
