/*
 * Checks the main screen of a signed-in seller: with storage permission granted it fetches and
 * caches close-order reasons in Application, switches fragments from the bottom bar, opens the
 * market from the "+" dialog and lands on the messages tab when started from an IM notification.
 * Without the permission it still reacts to a logout broadcast by restarting itself. shown() is
 * the shared helper that finds the visible tab fragment once pending fragment work has run.
 */
package com.m1248.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.mall.im.main.fragment.SessionListFragment;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.ProxyMarketActivityV2;
import com.m1248.android.vendor.fragment.main.MainMeFragment;
import com.m1248.android.vendor.fragment.main.MainShopFragment;
import com.m1248.android.vendor.fragment.main.MainWholesaleFragment;

import com.netease.nimlib.sdk.NimStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B14 the main screen: close reasons cached, the four tabs (the centre slot switches nothing), the "+" menu, an IM notification opens the messages tab. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void tabsMenuAndCloseReasons() throws Exception {
        signInAs(server.store().createUser("13800000001", "secret1").id);
        // Granting the permission up front keeps the screen from starting the permission request,
        // which the second test has to consume instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        // Reasons are cached per key, 30 and 20, and fetched asynchronously, so wait until both
        // sets hold three entries.
        waitUntil(() -> Application.getCloseOrderReasons(30).size() == 3 && Application.getCloseOrderReasons(20).size() == 3);
        // Cached reasons are looked up by a string code.
        assertEquals("买家不想买了", Application.getCloseOrderReasons(30).get("11"));

        BottomNavigationBar bar = (BottomNavigationBar) main.findViewById(R.id.navigation);
        assertTrue(shown(main) instanceof MainShopFragment);
        bar.selectTab(1);
        assertTrue(shown(main) instanceof MainWholesaleFragment);
        bar.selectTab(2);
        // Index 2 is the centre slot: selecting it leaves the wholesale fragment on show.
        assertTrue(shown(main) instanceof MainWholesaleFragment);
        bar.selectTab(3);
        assertTrue(shown(main) instanceof SessionListFragment);
        bar.selectTab(4);
        assertTrue(shown(main) instanceof MainMeFragment);

        click(main, R.id.rl_add);
        // The "+" button opens a dialog whose proxy item starts the market screen after a frame.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_proxy).performClick();
        frame();
        assertNext(main, ProxyMarketActivityV2.class);

        // A fresh instance started with the notify extra opens on the session list instead of the
        // shop tab.
        MainActivity fromIm = start(MainActivity.class, new Intent().putExtra(NimStandIn.EXTRA_NOTIFY_CONTENT, "buyer_1"));
        assertTrue(shown(fromIm) instanceof SessionListFragment);
    }

    /** Without storage permission the main screen still listens: a logout broadcast restarts it. */
    @Test
    public void aLogoutRestartsItWithoutStoragePermission() throws Exception {
        signInAs(server.store().createUser("13800000001", "secret1").id);
        MainActivity main = start(MainActivity.class, new Intent());
        // Takes the permission request off the started-activity queue so the final check sees the
        // restart.
        shadowOf(main).getNextStartedActivity(); // the storage permission request
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.m1248.android.vendor.logout"));
        frame();
        // The restart is MainActivity itself, flagged with key_exit.
        assertTrue(assertNext(main, MainActivity.class).getBooleanExtra("key_exit", false));
    }

    /** The tab fragment on show. */
    private static Fragment shown(MainActivity main) {
        // Runs pending work first so a tab switch's fragment transaction has been applied.
        frame();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Null entries in the list are skipped; the first fragment not hidden is the visible
            // tab, and null comes back when there is none.
            if (f != null && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
