/*
 * A chat-panel action that lets the user pick an image and sends its content URI in a
 * SnapChatAttachment as a custom message.
 */
package com.m1248.android.mall.im.session.action;

import android.app.Activity;
import android.content.Intent;

import com.m1248.android.mall.im.session.extension.SnapChatAttachment;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

/**
 * Burn after reading: the picked image goes out as a snap chat message.
 */
public class SnapChatAction extends BaseAction {

    /**
     * Tags the image picker result, apart from the 0x22 and 0x23 codes of the other actions.
     */
    private static final int REQUEST_PICK_IMAGE = 0x21;

    public SnapChatAction() {
        super(0, R.string.input_panel_snapchat);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        getActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Only the URI string is stored, not the image data, and a cancelled pick or a missing
            // URI sends nothing.
            SnapChatAttachment attachment = new SnapChatAttachment(data.getData().toString());
            sendMessage(MessageBuilder.createCustomMessage(getAccount(), getSessionType(), attachment));
        }
    }
}
