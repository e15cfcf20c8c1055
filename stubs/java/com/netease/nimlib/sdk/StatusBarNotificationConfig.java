// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk;

import android.app.Activity;

/**
 * How incoming messages are announced in the status bar.
 */
public class StatusBarNotificationConfig {
    /** Screen the notification opens; it gets the extra {@code com.netease.nim.EXTRA.NOTIFY_CONTENT}. */
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public boolean ring = true;
    public boolean vibrate = true;
}
