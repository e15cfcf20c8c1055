/*
 * Checks how the IM session follows the app's start. Starting SplashActivity with a signed-in user
 * logs NimStandIn in as that user's netsea_from_accid. A received text then posts a notification
 * that opens MainActivity with the sender's account. After the saved "notification_enabled" switch
 * is set to false, the next start posts no notification for a new text. A received custom
 * notification is cached first in NotificationCache.
 */
package com.m1248.android.vendor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.m1248.android.mall.im.main.notification.NotificationCache;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.SplashActivity;
import com.netease.nimlib.sdk.NimStandIn;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** L94 the IM session at start: a signed-in user is logged in to IM, notifications follow the saved switch, custom notifications are cached. */
public class ImManagerTest extends AppTestCase {

    @Test
    public void theImSessionStartsWithTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        long uid = server.store().createUser("13800000002", "secret2").id;
        final String me = server.store().user(uid).netsea_from_accid;
        String buyer = server.store().createUser("13800000003", "secret3").netsea_from_accid;
        signInAs(uid);
        start(SplashActivity.class, new Intent());
        // The login is asynchronous, so the test waits for this user's account and not just any
        // account.
        waitUntil(() -> me.equals(NimStandIn.getAccount()));
        NimStandIn.receiveText(buyer, "想问下发货时间");
        frame();
        // The notification is looked up by tag "nim" and id buyer.hashCode(). With the sender's
        // account as the id, one sender maps to one notification slot. Its content intent is
        // unwrapped to check the target activity and the extra.
        Intent open = shadowOf(notifications.getNotification("nim", buyer.hashCode()).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(buyer, open.getStringExtra(NimStandIn.EXTRA_NOTIFY_CONTENT));

        // switched off in the saved settings: the next start logs in without notifications
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // commit writes the preference synchronously, so the value is in place before the next
        // SplashActivity start reads it.
        app.getSharedPreferences("im_notification", Context.MODE_PRIVATE).edit().putBoolean("notification_enabled", false).commit();
        start(SplashActivity.class, new Intent());
        frame();
        NimStandIn.receiveText(buyer, "在吗？");
        frame();
        // cancelAll cleared the first notification above, so a null here means the second start
        // posted nothing new.
        assertNull(notifications.getNotification("nim", buyer.hashCode()));

        CustomNotification notice = NimStandIn.receiveNotification(buyer, "{\"type\":\"typing\"}");
        frame();
        assertEquals(notice, NotificationCache.getInstance().getNotifications().get(0));
    }
}
