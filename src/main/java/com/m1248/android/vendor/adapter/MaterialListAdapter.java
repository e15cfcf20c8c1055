/*
 * Displays material posts in a RecyclerView through RecyclerBaseAdapter. onCreateNormalViewHolder
 * inflates the material cell, and onBindNormalViewHolder fills author, time, text, image grid,
 * video links and linked product for one Material. Share and product taps go to the
 * OnMaterialActionListener given at construction. Image, video and video-link taps are handled
 * here by opening a preview, a video player or a link.
 */
package com.m1248.android.vendor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ImagePreviewActivity;
import com.m1248.android.vendor.format.ImageLoader;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.LinkOpener;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.material.Material;
import com.m1248.android.vendor.widget.MultiImageView;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.utils.DateUtils;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

public class MaterialListAdapter extends RecyclerBaseAdapter<MaterialListAdapter.ViewHolder, Material> {

    /**
     * Callback for row actions the host screen handles. It may be null, in which case share and
     * product taps do nothing.
     */
    public interface OnMaterialActionListener{
        void onClickProduct(Material material);
        void onClickShare(Material material);
    }

    private OnMaterialActionListener mDelegate;
    private final int MAX_COUNT = 5;
    private int imageSize;

    public MaterialListAdapter(OnMaterialActionListener delegate) {
        mDelegate = delegate;
        // Width of one image slot when five fit in a row: screen width less 12dp, divided by
        // MAX_COUNT, truncated, then less 8dp. Example: a 1080px screen at 3x density gives (1080
        // - 36) / 5 = 208.8, truncated to 208, minus 24 = 184px.
        imageSize = (int) ((int) ((InputUtils.getScreenWidth() - InputUtils.dpToPx(12)) / (float) MAX_COUNT)
                - InputUtils.dpToPx(8));
    }

    @Override
    protected MaterialListAdapter.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return new MaterialListAdapter.ViewHolder(0, getConvertView(parent, R.layout.list_cell_material));
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position,  final Material material) {
        ImageLoader.loadAvatar(holder.avatar, ImageUrls.avatarUrl(material.getUserAvatar()));
        holder.name.setText(material.getUserName());
        holder.content.setText(material.getContent());
        // Prefers the update time and falls back to the creation time when it is empty; the parsed
        // value is reformatted as year/month/day with 24-hour time.
        String sTime = material.getUpdateTime();
        if (TextUtils.isEmpty(sTime)) {
            sTime = material.getCreateTime();
        }
        holder.time.setText(DateUtils.formatDate(DateUtils.parseDate(sTime).getTime(), "yyyy/MM/dd HH:mm:ss"));
        holder.multiImageView.setList(material.getThumbs());
        // Each handler captures this row's Material, and every bind sets the listeners again, so a
        // recycled holder never acts on its previous item.
        holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The raw cast passes the thumbnail list to the preview along with the index of
                // the tapped image.
                ImagePreviewActivity.showImage(view.getContext(), (List) material.getThumbs(), position);
            }
        });
        ImageLoader.loadImage(holder.productImage, ImageUrls.thumb150Square(material.getImage()));
        holder.productPrice.setText(PriceFormat.formatYuan(material.getPrice()));
        holder.productTitle.setText(material.getTitle());
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickShare(material);
                }
            }
        });
        holder.product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickProduct(material);
                }
            }
        });
        // Both video views follow one rule: hidden when the media link is empty, shown otherwise.
        holder.video.setVisibility(TextUtils.isEmpty(material.getMedia())?View.GONE:View.VISIBLE);
        holder.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = material.getMedia();
                InputUtils.openVideo(v.getContext(), link);
            }
        });
        holder.videoLink.setText(material.getMedia());
        holder.videoLink.setVisibility(TextUtils.isEmpty(material.getMedia())?View.GONE:View.VISIBLE);
        holder.videoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = material.getMedia();
                // A toast appears only when LinkOpener reports that it could not open the link.
                boolean isOpen = LinkOpener.openLink(view.getContext(), link);
                if (!isOpen) {
                    Application.showToastShort("不支持的视频链接~");
                }
            }
        });
        // A product id of zero or below means there is no linked product, so the product area is
        // hidden.
        holder.product.setVisibility(material.getProductId()<=0?View.GONE:View.VISIBLE);
    }

    public static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder {
        @BindView(R.id.iv_avatar) ImageView avatar;
        @BindView(R.id.tv_name) TextView name;
        @BindView(R.id.tv_time) TextView time;
        @BindView(R.id.tv_content) TextView content;
        @BindView(R.id.tv_video) TextView video;
        @BindView(R.id.tv_video_link) TextView videoLink;
        @BindView(R.id.multi_image) MultiImageView multiImageView;
        @BindView(R.id.tv_product_price) TextView productPrice;
        @BindView(R.id.tv_product_title) TextView productTitle;
        @BindView(R.id.iv_product) ImageView productImage;
        @BindView(R.id.iv_share) View share;
        @BindView(R.id.iv_delete) View delete;
        @BindView(R.id.iv_edit) View edit;
        @BindView(R.id.ly_product) View product;

        public ViewHolder(int position, View itemView) {
            super(position, itemView);
        }
    }
}
