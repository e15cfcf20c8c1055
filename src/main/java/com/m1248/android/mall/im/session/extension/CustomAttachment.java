package com.m1248.android.mall.im.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件的基类。发送的 JSON 为 {"type": 类型, "data": 附件字段}，见 {@link CustomAttachParser}。
 * 类型未知的消息解析为本类本身，界面按“不支持的消息”显示。
 */
public class CustomAttachment implements MsgAttachment {

    /**
     * 只在本机显示、尚未发出的预览（如商品卡片），不随消息发送。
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
        return CustomAttachParser.packData(this);
    }
}
