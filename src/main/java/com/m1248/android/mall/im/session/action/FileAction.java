/*
 * A chat-panel action that lets the user pick any openable file through the system picker. It
 * sends the result as a custom message with a FileAttachment. The display name and size are read
 * from the ContentResolver when the provider offers them.
 */
package com.m1248.android.mall.im.session.action;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * Send a file: the picked file goes out as a file message with its name and size.
 */
public class FileAction extends BaseAction {

    /**
     * Tags this action's picker result. The other actions in this package use 0x21 and 0x23, so
     * their results do not collide.
     */
    private static final int REQUEST_PICK_FILE = 0x22;

    public FileAction() {
        super(0, R.string.input_panel_file);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream and
        // queried for OpenableColumns.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        getActivity().startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, a cancelled pick or a result without a URI all return without
        // sending.
        if (requestCode != REQUEST_PICK_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Name and size come from the ContentResolver; without them the last path segment and 0 are used.
        String name = uri.getLastPathSegment();
        long size = 0;
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    // A missing column (index -1) or a null name keeps the path-segment fallback.
                    if (nameIndex >= 0 && cursor.getString(nameIndex) != null) {
                        name = cursor.getString(nameIndex);
                    }
                    if (sizeIndex >= 0) {
                        // The size stays 0 when the provider has no SIZE column.
                        size = cursor.getLong(sizeIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // The URI string, the resolved name, the size and the URI path are passed to the
        // attachment.
        FileAttachment attachment = new FileAttachment(uri.toString(), name, size, uri.getPath());
        sendMessage(MessageBuilder.createCustomMessage(getAccount(), getSessionType(), attachment));
    }
}
