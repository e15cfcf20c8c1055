package com.m1248.android.mall.im.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the custom attachments, sent as {"type": kind, "data": fields} (see
 * {@link CustomAttachParser}). Unknown kinds parse to this class and show as unsupported.
 */
public class CustomAttachment implements MsgAttachment {

    /**
     * A preview shown only on this device (e.g. an unsent product card); not sent.
     */
    private transient boolean local;

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    @Override
    public String toJson(boolean send) {
        // The output is the same whether sent or stored, because the send flag is not used.
        return CustomAttachParser.packData(this);
    }
}
