// Stand-in for JPush (cn.jiguang.sdk:jpush), not served here; written from this app's calls.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import java.util.UUID;

/**
 * The intent actions and extras the push receiver reads, and the push's
 * notifications, registration id and alias. A test (or this class's notify) sends the push intents
 * to the app's receiver.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "jpush";
    private static String registrationId;
    private static String alias;

    /**
     * Starts the push service: the device gets a registration id, announced to the app's receivers
     * with ACTION_REGISTRATION_ID.
     */
    public static void init(Context context) {
        synchronized (JPushInterface.class) {
            if (registrationId == null) {
                // Random and held only in memory, so each process gets a new id; the real SDK's id
                // comes from its server and stays the same for the install.
                registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            }
        }
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(intent);
    }

    /** Names this device for pushes to one user; sequence only matches replies in the real SDK. */
    public static synchronized void setAlias(Context context, int sequence, String alias) {
        // Only stored here; the real SDK sends the alias to its server and reports the result to
        // the app's receiver.
        JPushInterface.alias = alias;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    /**
     * Delivers a push notification: posts it (a tap sends ACTION_NOTIFICATION_OPENED) and sends
     * ACTION_NOTIFICATION_RECEIVED to the app's receivers. extras is the push's JSON extras.
     */
    public static void notify(Context context, int notificationId, String title, String alert, String extras) {
        Intent opened = pushIntent(context, ACTION_NOTIFICATION_OPENED, notificationId, title, alert, extras);
        PendingIntent pending = PendingIntent.getBroadcast(context, notificationId, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(TAG, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, TAG);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(alert)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(TAG, notificationId, builder.build());
        context.sendBroadcast(pushIntent(context, ACTION_NOTIFICATION_RECEIVED, notificationId, title, alert, extras));
    }

    /** Removes the notifications posted by notify. */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            for (StatusBarNotification notification : manager.getActiveNotifications()) {
                if (TAG.equals(notification.getTag())) {
                    manager.cancel(TAG, notification.getId());
                }
            }
        }
    }

    private static Intent pushIntent(Context context, String action, int notificationId, String title, String alert, String extras) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        return intent;
    }
}
