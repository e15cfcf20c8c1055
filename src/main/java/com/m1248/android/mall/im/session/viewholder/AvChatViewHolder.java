/*
 * Renders an audio or video call record as a chat bubble. bindContentView first checks that the
 * message has an attachment. bindCallType then picks a direction-specific icon and text color, and
 * bindCallState fills the text from the call outcome. Both helpers cast the same attachment to
 * AVChatAttachment and write to views that inflateContentView looks up once, so inflation must run
 * before any binding.
 */
package com.m1248.android.mall.im.session.viewholder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;

public class AvChatViewHolder extends MsgViewHolderBase {
    private ImageView typeImage;

    private TextView stateText;

    public AvChatViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_avchat;
    }

    @Override
    protected void inflateContentView() {
        typeImage = (ImageView) findViewById(R.id.message_item_avchat_type_img);
        stateText = (TextView) findViewById(R.id.message_item_avchat_state);
    }

    @Override
    protected void bindContentView() {
        // Without an attachment neither helper runs, so the two casts below never receive null.
        if (message.getAttachment() != null) {
            bindCallType();
            bindCallState();
        }
    }

    private void bindCallType() {
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        // Received messages sit on the left, so they get the left-facing icons and grey text; sent
        // ones get right-facing icons and white text. Any type other than AUDIO falls through to
        // the video icon.
        if (isReceivedMessage()) {
            if (attachment.getType() == AVChatType.AUDIO) {
                typeImage.setImageResource(R.drawable.avchat_left_type_audio);
            } else {
                typeImage.setImageResource(R.drawable.avchat_left_type_video);
            }

            stateText.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
        } else {
            if (attachment.getType() == AVChatType.AUDIO) {
                typeImage.setImageResource(R.drawable.avchat_right_type_audio);
            } else {
                typeImage.setImageResource(R.drawable.avchat_right_type_video);
            }

            stateText.setTextColor(Color.WHITE);
        }
    }

    private void bindCallState() {
        String text = "";
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        // A successful call shows its duration formatted by TimeUtil.secToTime, and missed and
        // rejected calls share one no-answer string. Every other state keeps the empty text, which
        // also clears any text left from this holder's previous message.
        switch (attachment.getState()) {
            case Success:
                text = TimeUtil.secToTime(attachment.getDuration());
                break;
            case Missed:
            case Rejected:
                text = context.getString(R.string.avchat_no_pick_up);
                break;
            default:
                break;
        }

        stateText.setText(text);
    }
}
