/*
 * Shows a guess message as plain text through the base text holder: the description of the
 * attachment's value, followed by an exclamation mark.
 */
package com.m1248.android.mall.im.session.viewholder;

import com.m1248.android.mall.im.session.extension.GuessAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

public class GuessViewHolder extends MsgViewHolderText {

    public GuessViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return ((GuessAttachment) message.getAttachment()).getValue().getDesc()+"!";
    }
}
