/*
 * Handles messages this client cannot render by showing a fixed notice string through the base
 * text holder in place of the message's own content.
 */
package com.m1248.android.mall.im.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

public class UnsupportedMessageViewHolder extends MsgViewHolderText {

    public UnsupportedMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return "当前客户端版本不支持该消息";
    }
}
