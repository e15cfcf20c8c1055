package com.m1248.android.vendor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.server.VendorServer;
import com.m1248.android.vendor.server.VendorStore;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NimStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

/** Runs each test against a fresh backend stand-in, with the app's API hosts pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * A fresh server for every test, started in startServer and stopped in stopServer.
     */
    protected VendorServer server;

    @Before
    public void startServer() throws Exception {
        // Frames wait for the clock, so an endless progress animation can't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // ButterKnife's click debouncing is one static flag that a click turns off until the looper runs again;
        // a test that ends right after such a click would leave it off for the next test.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // The support LocalBroadcastManager is one instance for the JVM; screens of earlier tests stay registered on it.
        Field local = LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        // With the instance null, the next getInstance builds a fresh manager.
        local.set(null, null);
        // NimUIKit keeps the card a detail screen leaves for its chat until that chat opens, which an earlier test may not do.
        Field cards = NimUIKit.class.getDeclaredField("localCards");
        cards.setAccessible(true);
        ((Map<?, ?>) cards.get(null)).clear();
        server = VendorServer.start();
        // Set after start so the app reads this test's URL. stopServer clears it again.
        System.setProperty("vendor.api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("vendor.api.base");
        // Resets NimStandIn so the next test does not see state left by this one.
        NimStandIn.reset();
    }

    /** Signs a stand-in user in the way a finished sign-in leaves the app: token and user saved. */
    protected void signInAs(long uid) {
        Gson gson = new Gson();
        // The JSON round trip turns the store's user into the app's User model. Only fields with
        // matching names carry over.
        User user = gson.fromJson(gson.toJson(server.store().user(uid)), User.class);
        Application.setAccessToken(server.store().issueToken(uid));
        Application.setCurrentUser(user);
    }

    /** Sets the user's pay password the way the pay-password screens do: SMS code, key, password. */
    public static void setPayPassword(VendorServer server, long uid, String password) {
        VendorStore store = server.store();
        VendorStore.User u = store.user(uid);
        store.sendCode(VendorStore.CODE_PAY_PWD, u.mobile, 0);
        store.changePayPassword(u, store.verifyPayPwdCode(u, store.lastSmsCode(u.mobile)), password);
    }

    /** Runs posted work until the condition holds, as the app's network replies arrive on the main looper. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall time, with a frame of posted work run before every check, then a 20
        // ms sleep.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            frame();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // The latest toast is shown as a hint to what the app reported.
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Runs what is due within the next frame, the frame itself included. */
    protected static void frame() {
        // 16 ms is one frame at 60 Hz. Because frames are paused, advancing the clock is what lets
        // a frame run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible. The frame then handles the
        // work those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        frame();
        return activity;
    }

    /** Checks that the given screen started the expected one next, and returns its intent. */
    protected static Intent assertNext(Activity from, Class<? extends Activity> expected) {
        // This consumes the started intent, so a second call sees the one started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the class name is compared. Extras and flags are not checked.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return intent;
    }

    /** The screen that the given one started next, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return start(expected, assertNext(from, expected));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        // A frame after the click lets the work the click posted run.
        view.performClick();
        frame();
    }
}
