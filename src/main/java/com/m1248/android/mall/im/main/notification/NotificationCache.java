/*
 * Keeps a process-wide, in-memory list of custom notifications, newest first, behind a lazily
 * created singleton. addNotification ignores null and any notification equal to one already held.
 * getNotifications returns the live list, so callers see later additions.
 */
package com.m1248.android.mall.im.main.notification;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.LinkedList;
import java.util.List;

public class NotificationCache {
    private List<CustomNotification> notifications = new LinkedList<>();

    public static class Holder {
        public static final NotificationCache INSTANCE = new NotificationCache();
    }

    public static NotificationCache getInstance() {
        return Holder.INSTANCE;
    }
    public void addNotification(CustomNotification notification) {
        if (notification == null || notifications.contains(notification)) {
            return;
        }

        // Index 0 keeps the newest first; the contains check above scans the whole list on every
        // add.
        notifications.add(0, notification);
    }


    public List<CustomNotification> getNotifications() {
        return notifications;
    }

}
