package com.m1248.android.mall.im.session.extension;

/**
 * 阅后即焚消息：一张图片，查看一次后销毁。
 */
public class SnapChatAttachment extends CustomAttachment {

    private String url;
    private transient boolean destroyed;

    public SnapChatAttachment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }
}
