/*
 * Shows a file message as an icon, the file's display name and a status area. That area holds the
 * size alone, the size plus a download state, or a progress bar. bindContentView stores the cast
 * attachment in a field first, and the bind helpers read that field, so they must be called after
 * it. The branch taken depends on whether the attachment has a local path and, if not, on the
 * message's attachment status.
 */
package com.m1248.android.mall.im.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.m1248.android.mall.im.util.FileIconResolver;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

public class FileViewHolder extends MsgViewHolderBase {

    private ImageView iconImage;
    private TextView nameLabel;
    private TextView statusLabel;
    private ProgressBar progressBar;
    /**
     * Assigned at the start of each bindContentView; holds the attachment of the message currently
     * bound.
     */
    private FileAttachment attachment;

    public FileViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        iconImage = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        nameLabel = (TextView) view.findViewById(R.id.message_item_file_name_label);
        statusLabel = (TextView) view.findViewById(R.id.message_item_file_status_label);
        progressBar = (ProgressBar) view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    protected void bindContentView() {
        attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        // name + icon
        bindIconAndName();
        // A non-empty local path means the file is on this device, so only its size is shown.
        // Otherwise the attachment status decides between a progress bar and a download-state
        // line.
        if (!TextUtils.isEmpty(path)) {
            bindSizeStatus();
        } else {
            AttachStatusEnum status = message.getAttachStatus();
            switch (status) {
                case def:
                    bindDownloadState();
                    break;
                case transferring:
                    // While transferring, the label is hidden and the bar shows the adapter's
                    // progress multiplied by 100 and truncated, so 0.375 becomes 37.
                    statusLabel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    int progress = (int) (getMsgAdapter().getProgress(message) * 100);
                    progressBar.setProgress(progress);
                    break;
                case transferred:
                case fail:
                    bindDownloadState();
                    break;
            }
        }
    }

    /**
     * Shows the size alone and hides the progress bar, which an earlier transferring state may
     * have left visible.
     */
    private void bindSizeStatus() {
        statusLabel.setVisibility(View.VISIBLE);
        String s = FileUtil.formatFileSize(attachment.getSize());
        statusLabel.setText(s + "");
        progressBar.setVisibility(View.GONE);
    }

    private void bindIconAndName() {
        int iconRes = FileIconResolver.getIconResId(attachment.getDisplayName());
        iconImage.setImageResource(iconRes);
        nameLabel.setText(attachment.getDisplayName());
    }

    /**
     * Builds the text as the size, two spaces, then downloaded or not downloaded, depending on
     * whether a file exists at the attachment's save path.
     */
    private void bindDownloadState() {
        statusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        StringBuilder statusStringBuilder = new StringBuilder();
        statusStringBuilder.append(FileUtil.formatFileSize(attachment.getSize()));
        statusStringBuilder.append("  ");
        boolean exist = AttachmentStore.isFileExist(attachment.getPathForSave());
        if (exist) {
            statusStringBuilder.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            statusStringBuilder.append(context.getString(R.string.file_transfer_state_undownload));
        }
        statusLabel.setText(statusStringBuilder.toString());
    }

    @Override
    protected void onItemClick() {
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }
}
