package com.m1248.android.mall.im.session.extension;

/**
 * Record of a whiteboard (RTS) session; it only carries a text.
 */
public class RTSAttachment extends CustomAttachment {

    private String content;

    /**
     * This can be null or empty. RtsViewHolder then shows a fixed placeholder instead.
     */
    public String getContent() {
        return content;
    }
}
