/*
 * Shows a tip as a centred text line without a bubble.
 */
package com.m1248.android.mall.im.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

/**
 * Tip message: one centred line without avatar or bubble.
 */
public class TipViewHolder extends MsgViewHolderText {

    public TipViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        // Centring and the missing bubble together give the plain one-line tip layout.
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
