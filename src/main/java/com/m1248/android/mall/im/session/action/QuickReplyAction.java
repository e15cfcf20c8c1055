/*
 * A chat-panel action that opens QuickReplyActivity for a result and sends the chosen reply text
 * as a plain text message in the current session.
 */
package com.m1248.android.mall.im.session.action;

import android.app.Activity;
import android.content.Intent;

import com.m1248.android.mall.im.main.quickreply.QuickReplyActivity;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

/**
 * Quick reply: opens the user's quick replies (QuickReplyActivity); the one picked goes out as a text message.
 */
public class QuickReplyAction extends BaseAction {

    /**
     * Tags this action's result, apart from the 0x21 and 0x22 codes of the other actions here.
     */
    private static final int REQUEST_QUICK_REPLY = 0x23;

    public QuickReplyAction() {
        super(0, R.string.input_panel_quick_reply);
    }

    @Override
    public void onClick() {
        getActivity().startActivityForResult(new Intent(getActivity(), QuickReplyActivity.class), REQUEST_QUICK_REPLY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The text is read from QuickReplyActivity.KEY_CONTENT, and only an OK result with data
        // sends a message.
        if (requestCode == REQUEST_QUICK_REPLY && resultCode == Activity.RESULT_OK && data != null) {
            sendMessage(MessageBuilder.createTextMessage(getAccount(), getSessionType(), data.getStringExtra(QuickReplyActivity.KEY_CONTENT)));
        }
    }
}
