/*
 * A chat-panel action that sends a rock-paper-scissors message on each click.
 */
package com.m1248.android.mall.im.session.action;

import com.m1248.android.mall.im.session.extension.GuessAttachment;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

/**
 * Rock-paper-scissors: sends a message with a random hand.
 */
public class GuessAction extends BaseAction {

    public GuessAction() {
        super(0, R.string.input_panel_guess);
    }

    @Override
    public void onClick() {
        // The hand is chosen in the GuessAttachment constructor, so each click sends a new random
        // hand.
        sendMessage(MessageBuilder.createCustomMessage(getAccount(), getSessionType(), new GuessAttachment()));
    }
}
