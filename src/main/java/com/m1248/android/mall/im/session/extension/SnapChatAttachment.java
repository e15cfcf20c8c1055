package com.m1248.android.mall.im.session.extension;

/**
 * Snap chat message: one image that is destroyed after it was viewed once.
 */
public class SnapChatAttachment extends CustomAttachment {

    private String url;
    /**
     * Because it is transient, Java serialization and Gson leave it out, so a serialized copy
     * comes back not destroyed.
     */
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
