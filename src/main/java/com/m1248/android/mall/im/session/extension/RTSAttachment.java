package com.m1248.android.mall.im.session.extension;

/**
 * 白板会话的记录，只有一条说明文字。
 */
public class RTSAttachment extends CustomAttachment {

    private String content;

    public String getContent() {
        return content;
    }
}
