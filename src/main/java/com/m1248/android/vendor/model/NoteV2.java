package com.m1248.android.vendor.model;

/**
 * A note shown on the goods detail page.
 */
public class NoteV2 {

    /**
     * No setters or constructor; each field stays null unless filled by reflection.
     */
    private String userName;
    private String userAvatar;
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getContent() {
        return content;
    }
}
