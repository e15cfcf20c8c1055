/*
 * Keeps the IM notification switch and a saved status-bar notification config in the private
 * "im_notification" preferences file, reached through ImManager's context. The config is stored as
 * four separate keys, and the entrance key doubles as the marker that a config was saved. The
 * activity class is stored by name and loaded again by reflection on read.
 */
package com.m1248.android.mall.im.config.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.m1248.android.mall.im.ImManager;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Stores the message notification switch and the status-bar notification config.
 */
public class NotificationPreferences {

    private static final String PREFS = "im_notification";
    private static final String KEY_ENABLED = "notification_enabled";
    private static final String KEY_ENTRANCE = "config_entrance";
    private static final String KEY_ICON = "config_icon";
    private static final String KEY_RING = "config_ring";
    private static final String KEY_VIBRATE = "config_vibrate";

    /**
     * On unless switched off.
     */
    public static boolean isNotificationEnabled() {
        // With no stored value this returns true.
        return prefs().getBoolean(KEY_ENABLED, true);
    }

    /**
     * @return the stored config; null when none was stored or its entrance class no longer exists
     */
    @SuppressWarnings("unchecked")
    public static StatusBarNotificationConfig getStatusBarConfig() {
        SharedPreferences sp = prefs();
        // A missing entrance key means no config was saved, so null is returned before any other
        // key is read.
        if (!sp.contains(KEY_ENTRANCE)) {
            return null;
        }
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        try {
            String entrance = sp.getString(KEY_ENTRANCE, null);
            // The stored class name is loaded again with Class.forName, so a renamed or removed
            // activity class ends here in the catch block.
            config.notificationEntrance = entrance == null ? null : (Class<? extends Activity>) Class.forName(entrance);
        } catch (ClassNotFoundException e) {
            return null;
        }
        // An unset icon id reads as 0, and ring and vibrate default to true.
        config.notificationSmallIconId = sp.getInt(KEY_ICON, 0);
        config.ring = sp.getBoolean(KEY_RING, true);
        config.vibrate = sp.getBoolean(KEY_VIBRATE, true);
        return config;
    }

    public static void setStatusBarConfig(StatusBarNotificationConfig config) {
        SharedPreferences.Editor editor = prefs().edit();
        if (config == null) {
            // Null clears only the four config keys, so the notification switch keeps its value.
            editor.remove(KEY_ENTRANCE).remove(KEY_ICON).remove(KEY_RING).remove(KEY_VIBRATE).apply();
            return;
        }
        // The entrance is saved by its fully qualified class name, the same form Class.forName
        // expects when getStatusBarConfig reads it back.
        editor.putString(KEY_ENTRANCE, config.notificationEntrance == null ? null : config.notificationEntrance.getName())
                .putInt(KEY_ICON, config.notificationSmallIconId)
                .putBoolean(KEY_RING, config.ring)
                .putBoolean(KEY_VIBRATE, config.vibrate)
                .apply();
    }

    private static SharedPreferences prefs() {
        // ImManager.getContext() must already return a context, otherwise every getter and setter
        // here fails.
        return ImManager.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
