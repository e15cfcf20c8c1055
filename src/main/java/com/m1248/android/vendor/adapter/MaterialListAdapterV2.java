/*
 * Fills each row of a material feed with the author's avatar and name, the text, a relative time,
 * a thumbnail grid, a linked product, a video button, a favorite toggle and tags. Rows are created
 * from one layout with view type 0 and filled in onBindNormalViewHolder. That method sets every
 * text, visibility and click listener anew each time, because holders are reused between
 * materials. Avatar, share, favorite and product clicks go to the optional delegate together with
 * the row's material, while image and video clicks are handled in place.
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
import com.m1248.android.vendor.format.DateFormatter;
import com.m1248.android.vendor.format.ImageLoader;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.LinkOpener;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.material.Material;
import com.m1248.android.vendor.model.materialV2.MaterialTag;
import com.m1248.android.vendor.widget.MultiImageView;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

public class MaterialListAdapterV2 extends RecyclerBaseAdapter<MaterialListAdapterV2.ViewHolder, Material> {
    /**
     * The generated binding class fills these fields from the ids in list_cell_material_v2.
     */
    public static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder {
        public ViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }

        @BindView(R.id.iv_avatar)
        ImageView avatar;

        @BindView(R.id.tv_name)
        TextView name;

        @BindView(R.id.tv_time)
        TextView time;

        @BindView(R.id.tv_content)
        TextView content;

        @BindView(R.id.tv_video)
        TextView video;

        @BindView(R.id.tv_video_link)
        TextView videoLink;

        @BindView(R.id.multi_image)
        MultiImageView multiImageView;

        @BindView(R.id.tv_product_price)
        TextView productPrice;

        @BindView(R.id.tv_product_title)
        TextView productTitle;

        @BindView(R.id.iv_product)
        ImageView productImage;

        @BindView(R.id.iv_share)
        TextView share;

        @BindView(R.id.iv_favorite)
        TextView favorite;

        @BindView(R.id.ly_product)
        View product;

        @BindView(R.id.tv_tag)
        TextView tag;
    }

    public interface MaterialActionListener {
        //分享
        void onClickShare(Material mat);
        //点击头像
        void onClickAvatar(Material mat);
        //点击收藏
        void onClickFavorite(Material mat);
        //进入商品详情
        void onClickProduct(Material mat);
    }

    private final int MAX_COUNT = 5;

    /**
     * May be null; every listener checks it before calling, so clicks then do nothing.
     */
    private MaterialActionListener mDelegate;

    private int imageSize;

    /**
     * When true, the time line gets a favorite label instead of a bare relative time.
     */
    private boolean forFavorite;

    /**
     * Fixed at construction; the product block appears only when this is true and the material has
     * a positive product id.
     */
    private final boolean showProduct;

    public MaterialListAdapterV2(MaterialActionListener delegate, boolean forFavorite, boolean showProduct) {
        mDelegate = delegate;
        // Splits the screen width less 12 dp into five columns and takes 8 dp off each. With a
        // width of 1080 px and dpToPx giving 36 and 24 px, (1080 - 36) / 5 = 208.8 truncates to
        // 208, and 208 - 24 gives 184.
        imageSize = (int) ((int) ((InputUtils.getScreenWidth() - InputUtils.dpToPx(12.0F)) / 5.0F)
                - InputUtils.dpToPx(8.0F));
        this.forFavorite = forFavorite;
        this.showProduct = showProduct;
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View convertView = getConvertView(parent, R.layout.list_cell_material_v2);
        return new ViewHolder(0, convertView);
    }

    @Override
    protected void onBindNormalViewHolder(final ViewHolder holder, int pos, final Material mat) {
        //头像和名字
        ImageLoader.loadAvatar(holder.avatar, ImageUrls.avatarUrl(mat.getUserAvatar()));
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickAvatar(mat);
                }
            }
        });
        holder.name.setText(mat.getUserName());
        //内容
        holder.content.setText(mat.getContent());
        //时间
        String time = mat.getCreateTime();
        // A null or empty create time blanks the text, which clears any time left from the
        // material this holder showed before.
        if (TextUtils.isEmpty(time)) {
            holder.time.setText("");
        } else {
            if (forFavorite) {
                //  收藏
                String createTime=mat.getUpdateTime();
                if (!TextUtils.isEmpty(mat.getCreateTime())) {
                    createTime=mat.getCreateTime();
                }
                // Reached only when the create time is non-empty, so the check just above replaces
                // the update time and the label shows the create time.
                holder.time.setText("收藏于：" + DateFormatter.relativeTime(createTime));
            } else {
                holder.time.setText(DateFormatter.relativeTime(time));
            }
        }
        //图片
        holder.multiImageView.setList(mat.getThumbs());
        holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview on the full thumbnail list, starting at the tapped position.
                ImagePreviewActivity.showImage(view.getContext(), (List) mat.getThumbs(), position);
            }
        });
        //商品
        ImageLoader.loadImage(holder.productImage, ImageUrls.thumb150Square(mat.getImage()));
        holder.productPrice.setText(PriceFormat.formatYuan(mat.getPrice()));
        holder.productTitle.setText(mat.getTitle());
        //分享
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickShare(mat);
                }
            }
        });
        //进入商品
        holder.product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickProduct(mat);
                }
            }
        });
        //视频
        holder.video.setVisibility(TextUtils.isEmpty(mat.getMedia()) ? View.GONE : View.VISIBLE);
        holder.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unsupported link only shows a toast; a supported one opens in the browser.
                if (!LinkOpener.isSupportedVideoLink(v.getContext(), mat.getMedia())) {
                    Application.showToastShort(new StringBuilder().append("不支持的视频链接~").toString());
                }else{
                    InputUtils.openBrowser(v.getContext(), mat.getMedia());
                }
            }
        });
        holder.videoLink.setText(mat.getMedia());
        // The link text is set, but the view is always hidden here, and its click only warns about
        // an unsupported link.
        holder.videoLink.setVisibility(View.GONE);
        holder.videoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LinkOpener.isSupportedVideoLink(v.getContext(), mat.getMedia())) {
                    Application.showToastShort(new StringBuilder().append("不支持的视频链接~").toString());
                }
            }
        });
        //收藏
        holder.favorite.setCompoundDrawablesWithIntrinsicBounds(mat.isHasInFavorite() ? R.mipmap.ic_material_favorited : R.mipmap.ic_material_favorite, 0, 0, 0);
        holder.favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickFavorite(mat);
                }
            }
        });
        //标签
        List<MaterialTag> farmerCategoryItemList = mat.getFarmerCategoryItemList();
        // A null or empty tag list hides the tag view; otherwise the text comes from the
        // material's formatted tags.
        if (farmerCategoryItemList != null && farmerCategoryItemList.size() > 0) {
            holder.tag.setText(mat.getTagFormat());
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.tag.setVisibility(View.GONE);
        }
        //商品
        holder.product.setVisibility(showProduct && mat.getProductId()>0 ? View.VISIBLE : View.GONE);
    }
}
