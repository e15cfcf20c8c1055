/*
 * Draws a sticker message as a bare image. inflateContentView caps the image width once, using the
 * shared thumbnail maximum edge. Each bind asks StickerManager for the URI of the attachment's
 * catalog and chartlet and has Glide load it, with disk caching off and a failure image shown on
 * error.
 */
package com.m1248.android.mall.im.session.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.m1248.android.mall.im.session.extension.StickerAttachment;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.emoji.StickerManager;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;

public class StickerViewHolder extends MsgViewHolderBase {

    private ImageView stickerImage;

    public StickerViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_sticker;
    }

    @Override
    protected void inflateContentView() {
        stickerImage = (ImageView) findViewById(R.id.message_item_sticker_image);
        stickerImage.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }

    @Override
    protected void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        // A null attachment skips loading, so the image view keeps whatever it already shows.
        if (attachment != null) {
            Glide.with(context)
                    .load(StickerManager.getInstance()
                        .getStickerUri(attachment.getCatalog(), attachment.getChartlet()))
                    .apply(new RequestOptions()
                    .error(R.drawable.nim_default_img_failed)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(stickerImage);
        }
    }

    /**
     * Both sides return 0 rather than a drawable resource id.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
