/*
 * Shows a whiteboard record as a normal text message.
 */
package com.m1248.android.mall.im.session.viewholder;

import android.text.TextUtils;

import com.m1248.android.mall.im.session.extension.RTSAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

/**
 * Whiteboard (RTS) record, shown as its text.
 */
public class RtsViewHolder extends MsgViewHolderText {

    public RtsViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        String content = ((RTSAttachment) message.getAttachment()).getContent();
        // Null or empty content falls back to the label "[白板]".
        return TextUtils.isEmpty(content) ? "[白板]" : content;
    }
}
