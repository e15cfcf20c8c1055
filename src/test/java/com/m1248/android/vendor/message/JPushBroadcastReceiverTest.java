/*
 * Checks push handling: a JPush notification with an order template raises the order dot on an
 * open message centre, and tapping a posted notification starts MainActivity with key_push while
 * the static MainActivity.HAS_CREATED is false, or the message list for the push's category when
 * it is true and the app's process reports cached importance. open() fires a posted notification's
 * content intent, and next() reads what the application started, since notification intents are
 * not launched from a screen.
 */
package com.m1248.android.vendor.message;

import static com.m1248.android.vendor.message.MessageCenterActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.MessageCenterActivity;
import com.m1248.android.vendor.activity.MessageListActivity;
import com.m1248.android.vendor.server.OrderBook;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/** L90 a push refreshes the message centre; opening it starts the main screen, or the message list when the app is behind. */
public class JPushBroadcastReceiverTest extends AppTestCase {

    private static void open(Application app, int id) throws Exception {
        // Notifications are looked up by the tag "jpush" and the id passed to notify.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("jpush", id);
        n.contentIntent.send();
        // Lets work queued by the intent run before the caller checks what started.
        frame();
    }

    private static Intent next(Application app, Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aPushRefreshesAndOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity.HAS_CREATED = false; // earlier tests' main screens are never destroyed
        long uid = server.store().createUser("13800000002", "secret2").id;
        OrderBook orders = server.store().part(OrderBook.class);
        signInAs(uid);
        final MessageCenterActivity center = start(MessageCenterActivity.class, new Intent());
        // The system dot reads 1 once the centre's first load is in; waiting here keeps the order
        // dot check from racing that load.
        waitUntil(() -> "1".equals(text(center, R.id.system_dot)));

        OrderBook.Order o = order(orders, uid, "paid");
        // Template 202001 with the order's serial number is what raises the order dot.
        JPushInterface.notify(app, 1, "新订单", "买家已付款", "{\"templateCode\":\"202001\",\"serialNumber\":\"" + o.serialNumber + "\"}");
        waitUntil(() -> "1".equals(text(center, R.id.order_dot)));
        open(app, 1);
        Intent main = next(app, MainActivity.class);
        assertTrue(main.getBooleanExtra("key_push", false));

        // the app is running but behind another one: the message list of the push's category opens
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // Cached importance marks the process as running behind another app.
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(behind));
        // Set inside the try so the finally restores false for later tests even when opening
        // fails.
        MainActivity.HAS_CREATED = true;
        try {
            JPushInterface.notify(app, 2, "商家动态", "新品上架", "{\"templateCode\":\"301001\"}");
            open(app, 2);
        } finally {
            MainActivity.HAS_CREATED = false;
        }
        // The category expected for template 301001 is 3010.
        assertEquals(3010, next(app, MessageListActivity.class).getIntExtra(MessageListActivity.KEY_CATEGORY, 0));
    }
}
