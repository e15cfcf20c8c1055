/*
 * Checks both ways a session ends. A local broadcast receiver records the boolean key_data extra
 * of every logout broadcast. The first logout comes from the Settings button and its confirm
 * dialog. The second comes from a code request sent with a token the server does not accept, which
 * it answers with its signed-out code. The list's order tells the two apart: the button's
 * broadcast carries false and the forced one true.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A9 sign out with the Settings button, and forced by the server's signed-out code (2999). */
public class SettingsActivityTest extends AppTestCase {

    @Test
    public void signOutByButtonAndByTheServer() throws Exception {
        // One entry per logout broadcast, in arrival order; a missing extra reads as false.
        final List<Boolean> logouts = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logouts.add(intent.getBooleanExtra("key_data", false));
            }
        }, new IntentFilter(Application.INTENT_ACTION_LOGOUT));
        signInAs(server.store().createUser("13800000001", "secret1").id);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.ly_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_positive).performClick();
        // Runs pending main-thread work so the confirmed logout can finish the screen and clear
        // the token.
        frame();
        assertTrue(settings.isFinishing());
        assertFalse(Application.hasAccessToken());

        signInAs(server.store().createUser("13800000002", "secret2").id);
        // The server does not know this token, so the next request made with it gets the
        // signed-out answer.
        Application.setAccessToken("expired");
        ForgetPwdActivity change = start(ForgetPwdActivity.class, new Intent().putExtra("key_change", true));
        click(change, R.id.tv_get_code);
        // Waits for the second broadcast, since the button's logout already added the first.
        waitUntil(() -> logouts.size() == 2);
        assertFalse(Application.hasAccessToken());
        assertTrue(logouts.get(1) && !logouts.get(0));
    }
}
