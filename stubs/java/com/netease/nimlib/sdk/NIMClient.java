// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the in-memory services (MsgService, MsgServiceObserve)
 * and keeps the status-bar notification settings.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notificationEnabled = true;
    private static StatusBarNotificationConfig statusBarConfig;

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            if (clazz == MsgService.class) {
                service = new MsgService();
            } else if (clazz == MsgServiceObserve.class) {
                service = new MsgServiceObserve();
            } else {
                throw new IllegalArgumentException("No stand-in for " + clazz.getName());
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }

    static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    static StatusBarNotificationConfig getStatusBarConfig() {
        return statusBarConfig;
    }

    static synchronized void reset() {
        services.clear();
        notificationEnabled = true;
        statusBarConfig = null;
    }
}
