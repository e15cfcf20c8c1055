/*
 * Renders a product card message whose look depends on the attachment's local flag. A local card
 * appears as a middle item without bubble or head image. It gets a rounded background, 12dp side
 * margins and a send button that sends a non-local copy into the same session. A non-local card
 * sits in a bubble with a transparent background and no side margins. Both forms share one layout,
 * and tapping either opens the card's URL.
 */
package com.m1248.android.mall.im.session.viewholder;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.mall.im.session.extension.ProductAttachment;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.midatia.common.kit.util.InputUtils;

public class ProductViewHolder extends MsgViewHolderBase {

    private SimpleDraweeView coverImage;
    private TextView titleView;
    private TextView priceView;
    private TextView sendButton;
    private View contentLayout;

    public ProductViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        ProductAttachment attachment = (ProductAttachment) message.getAttachment();
        return attachment.isLocal();
    }

    @Override
    protected boolean isShowBubble() {
        ProductAttachment attachment = (ProductAttachment) message.getAttachment();
        return !attachment.isLocal();
    }

    @Override
    protected boolean isShowHeadImage() {
        ProductAttachment attachment = (ProductAttachment) message.getAttachment();
        return !attachment.isLocal();
    }

    @Override
    protected int rightBackground() {
        ProductAttachment attachment = (ProductAttachment) message.getAttachment();
        // Sent cards use the white right-side selector; local cards keep the base right
        // background.
        return !attachment.isLocal() ? R.drawable.nim_message_item_white_right_selector : super.rightBackground();
    }

    @Override
    protected boolean isShowReadReceipt() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_prodcut;
    }

    @Override
    protected void inflateContentView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        priceView = (TextView) findViewById(R.id.tv_price);
        coverImage = (SimpleDraweeView) findViewById(R.id.iv_image);
        sendButton = (TextView) findViewById(R.id.tv_send);
        contentLayout = findViewById(R.id.rl_content);
    }

    @Override
    protected void bindContentView() {
        final ProductAttachment attachment = (ProductAttachment) message.getAttachment();
        titleView.setText(attachment.getTitle());
        priceView.setText(PriceFormat.formatYuan(attachment.getPrice()));
        coverImage.setImageURI(Uri.parse(ImageUrls.thumb300(attachment.getImg())));
        // Visibility, background, padding and margins are set on every bind, for both values of
        // the flag, so a reused holder does not keep the look of the previous card.
        sendButton.setVisibility(attachment.isLocal() ? View.VISIBLE : View.GONE);
        contentLayout.setBackgroundResource(attachment.isLocal() ? R.drawable.im_prodcut_round_bg : R.color.transparent);
        // Padding is 8dp on all four sides in both forms, and the converted value is truncated to
        // whole pixels.
        int padding = (int) InputUtils.dpToPx(8f);
        contentLayout.setPadding(padding, padding, padding, padding);
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // Margins change only when the layout params are FrameLayout ones: a local card gets 12dp
        // on the left and right, otherwise 0. setLayoutParams is called again so the changed
        // params take effect.
        if (layoutParams != null && layoutParams instanceof FrameLayout.LayoutParams) {
            int margin = attachment.isLocal() ? (int) InputUtils.dpToPx(12f) : 0;
            FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            mLayoutParams.leftMargin = margin;
            mLayoutParams.rightMargin = margin;
            contentLayout.setLayoutParams(mLayoutParams);
        }
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new attachment from the current one with local turned off and sends it
                // through the adapter as a custom message to the same session.
                ProductAttachment _attachment = new ProductAttachment((ProductAttachment) message.getAttachment());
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
            ProductAttachment attachment = (ProductAttachment) message.getAttachment();
            // An empty URL shows a short toast; otherwise the web page opens. An
            // ActivityNotFoundException from opening it is caught and its stack trace printed.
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
