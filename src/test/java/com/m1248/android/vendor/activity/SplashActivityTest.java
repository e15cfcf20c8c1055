/*
 * Checks where SplashActivity sends the user. On a first run it opens WelcomeGuideActivity, whose
 * sign-in link marks the guide as shown, so a later launch goes straight to SignInActivity. Once
 * the guide has been seen, a signed-in user with a mobile goes to MainActivity and one without a
 * mobile goes to BindMobileActivity. Storage permission is granted before each test.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A1 launch routing and A2 the first-run guide. */
public class SplashActivityTest extends AppTestCase {

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Launches a fresh splash, advances the main looper three seconds so its delayed routing runs,
     * and returns the next intent it started, or null if it started none.
     */
    private Intent routeAfterSplash() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideWhichLeadsToSignIn() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        WelcomeGuideActivity guide = next(splash, WelcomeGuideActivity.class);
        click(guide, R.id.tv_sign_in);
        assertTrue(Application.hasShowGuide());
        assertNext(guide, SignInActivity.class);
        // The guide flag set by the click above now sends a new launch to sign-in.
        assertEquals(SignInActivity.class.getName(), routeAfterSplash().getComponent().getClassName());
    }

    @Test
    public void signedInUsersGoToMainOrToBindTheirMobile() throws Exception {
        Application.setHasShowGuide(true);
        signInAs(server.store().createUser("13800000001", "secret1").id);
        assertEquals(MainActivity.class.getName(), routeAfterSplash().getComponent().getClassName());

        // A user created with no mobile and no password is sent to bind a mobile.
        signInAs(server.store().createUser(null, null).id);
        assertEquals(BindMobileActivity.class.getName(), routeAfterSplash().getComponent().getClassName());
    }
}
