/*
 * Renders a group-buy card message in one of two forms, chosen by the attachment's local flag. A
 * local card is drawn as a middle item with no bubble, head image or read receipt, uses its own
 * layout and shows a send button. Pressing that button builds a non-local attachment from the card
 * and sends it through the adapter as a custom message, which is then drawn in the bubble form
 * with the other layout. Each override re-reads the flag from the current message, so the form is
 * decided on every bind. Tapping either form opens the attachment's URL.
 */
package com.m1248.android.mall.im.session.viewholder;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.mall.im.session.extension.GroupBuyAttachment;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class GroupBuyViewHolder extends MsgViewHolderBase {

    private SimpleDraweeView coverImage;
    private TextView titleView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView typeView;
    private TextView limitView;
    private TextView sendButton;
    private View contentView;

    public GroupBuyViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        GroupBuyAttachment attachment = (GroupBuyAttachment) message.getAttachment();
        return attachment.isLocal();
    }

    @Override
    protected boolean isShowBubble() {
        GroupBuyAttachment attachment = (GroupBuyAttachment) message.getAttachment();
        return !attachment.isLocal();
    }

    @Override
    protected boolean isShowHeadImage() {
        GroupBuyAttachment attachment = (GroupBuyAttachment) message.getAttachment();
        return !attachment.isLocal();
    }

    @Override
    protected boolean isShowReadReceipt() {
        return false;
    }

    @Override
    protected int getContentResId() {
        GroupBuyAttachment attachment = (GroupBuyAttachment) message.getAttachment();
        // Local cards and sent cards inflate different layouts, but inflateContentView looks up
        // the same ids in either one.
        return attachment.isLocal() ? R.layout.im_message_item_groupbuy : R.layout.im_message_item_groupbuy_send;
    }

    @Override
    protected int rightBackground() {
        GroupBuyAttachment attachment = (GroupBuyAttachment) message.getAttachment();
        // Local cards keep the base right background; sent cards use the white right-side
        // selector.
        return attachment.isLocal() ? super.rightBackground() : R.drawable.nim_message_item_white_right_selector;
    }

    @Override
    protected void inflateContentView() {
        contentView = findViewById(R.id.msg_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        priceView = (TextView) findViewById(R.id.tv_price);
        coverImage = (SimpleDraweeView) findViewById(R.id.iv_image);
        originalPriceView = (TextView) findViewById(R.id.tv_org_price);
        typeView = (TextView) findViewById(R.id.tv_type);
        limitView = (TextView) findViewById(R.id.tv_limit);
        sendButton = (TextView) findViewById(R.id.tv_send);
    }

    @Override
    protected void bindContentView() {
        final GroupBuyAttachment attachment = (GroupBuyAttachment) message.getAttachment();
        titleView.setText(attachment.getTitle());
        priceView.setText(PriceFormat.formatYuan(attachment.getPrice()));
        coverImage.setImageURI(Uri.parse(ImageUrls.thumb300(attachment.getImg())));
        // The original price is always hidden, and the type label is made visible again before the
        // switch, so a matched code keeps it shown even if a previous bind hid it.
        originalPriceView.setVisibility(View.GONE);
        typeView.setVisibility(View.VISIBLE);
        // Each type code maps to a fixed label, with 102 and 103 sharing one; any other code hides
        // the label.
        switch (attachment.getType()) {
            case 101:
                typeView.setText("直批");
                break;
            case 102:
            case 103:
                typeView.setText("伙批");
                break;
            case 104:
                typeView.setText("拼团");
                break;
            case 105:
                typeView.setText("同址团");
                break;
            default:
                typeView.setVisibility(View.GONE);
                break;
        }
        limitView.setText("");
        // The button shows only for local cards; the listener is attached on every bind but can
        // only be pressed while the button is visible.
        sendButton.setVisibility(attachment.isLocal() ? View.VISIBLE : View.GONE);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new attachment is built from the current message's attachment with local
                // turned off, so it is drawn in bubble form. It is sent to the same session id and
                // session type.
                GroupBuyAttachment _attachment = new GroupBuyAttachment((GroupBuyAttachment) message.getAttachment());
                _attachment.setLocal(false);
                IMMessage msg = MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(), _attachment);
                getMsgAdapter().sendMessage(msg);
            }
        });
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        try {
            GroupBuyAttachment attachment = (GroupBuyAttachment) message.getAttachment();
            // An empty URL shows a short toast instead of opening a page. An
            // ActivityNotFoundException raised while opening the page is caught and its stack
            // trace printed.
            if (TextUtils.isEmpty(attachment.getUrl())) {
                Application.showToastShort("暂无法查看~");
            } else {
                Application.instance().goWeb(context, attachment.getUrl());
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
