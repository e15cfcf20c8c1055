package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.message.Message;

/**
 * The message that was read.
 */
public class GetReadMessageResult {

    /**
     * Object field, so it stays null until a value is set.
     */
    private Message message;

    public Message getMessage() {
        return message;
    }
}
