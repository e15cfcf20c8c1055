package com.m1248.android.vendor.model.message;

/**
 * Latest message and unread count of a message category.
 */
public class MessageCenterItem {

    private int category;
    private int unreadCount;
    /**
     * message stays null unless filled; check it before use.
     */
    private Message message;

    public int getCategory() {
        return category;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public Message getMessage() {
        return message;
    }
}
