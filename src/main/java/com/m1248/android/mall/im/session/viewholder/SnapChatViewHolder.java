/*
 * Shows a snap chat message as a text row. A tap opens the image in an external viewer and then
 * marks the attachment destroyed. After that the row text changes and further taps do nothing.
 */
package com.m1248.android.mall.im.session.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.m1248.android.mall.im.session.extension.SnapChatAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

/**
 * Snap chat message: a click opens the image once; afterwards it shows as destroyed.
 */
public class SnapChatViewHolder extends MsgViewHolderText {

    public SnapChatViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return ((SnapChatAttachment) message.getAttachment()).isDestroyed() ? "[阅后即焚] 已销毁" : "[阅后即焚] 点击查看";
    }

    @Override
    protected void onItemClick() {
        SnapChatAttachment attachment = (SnapChatAttachment) message.getAttachment();
        // Once destroyed, or with no URL, the tap is ignored.
        if (attachment.isDestroyed() || attachment.getUrl() == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(attachment.getUrl()), "image/*");
            // The grant flag lets the external viewer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // The message is marked destroyed even when no viewer could be found, so the image can
        // only be opened once from this row.
        attachment.setDestroyed(true);
        // The row text is redrawn at once, without waiting for the list to rebind.
        bodyTextView.setText(getDisplayText());
    }
}
