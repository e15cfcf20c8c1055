package com.m1248.android.vendor.model.im;

/**
 * A quick reply text of the chat.
 */
public class QuickReply {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
