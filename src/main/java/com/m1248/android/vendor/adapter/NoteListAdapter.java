/*
 * Shows shared notes, each with its author, text, image grid, an optional media link and an
 * optional product block. Two callers' choices come in through the constructor: whether product
 * blocks may show, and a NoteActionListener that receives share and delete clicks. The listener
 * may be null, in which case those clicks do nothing. Each bind fills the row from one Material
 * and attaches fresh click listeners that capture that item.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ImagePreviewActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.LinkOpener;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.material.Material;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.m1248.android.vendor.widget.MultiImageView;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.utils.DateUtils;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

public class NoteListAdapter extends BaseListAdapter<Material, NoteListAdapter.ViewHolder> {

    private NoteActionListener listener;
    private int imageSize;
    //是否在底部显示商品信息
    private boolean showProduct=true;

    public NoteListAdapter(boolean showProduct,NoteActionListener listener) {
        this.listener=listener;
        this.showProduct=showProduct;
        // columnCount is a compile-time constant, so it is already 5 here even though it is
        // declared below. On a 1080 px screen where 12 dp is 36 px and 8 dp is 24 px this gives
        // (int)((1080 - 36) / 5) = 208, minus 24 = 184 px.
        imageSize = (int)((int)((InputUtils.getScreenWidth()- InputUtils.dpToPx(12.0f))/columnCount)-InputUtils.dpToPx(8.0f));
    }

    private final int columnCount=5;
    @Override
    public void bindViewHolder(int type, ViewHolder holder, int position, final Material dto) {
        holder.avatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(dto.getUserAvatar())));
        holder.name.setText(dto.getUserName());
        holder.content.setText(dto.getContent());
        // The update time is shown when it is present, and the creation time otherwise.
        String str= TextUtils.isEmpty(dto.getUpdateTime())?dto.getCreateTime():dto.getUpdateTime();
        // The chosen string is parsed into a date and shown again as year/month/day with a 24-hour
        // time.
        holder.time.setText(DateUtils.formatDate(DateUtils.parseDate(str).getTime(), "yyyy/MM/dd HH:mm:ss"));
        holder.multiImageView.setList(dto.getThumbs());
        holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview gets all thumbnails plus the tapped index, so it opens on the image
                // that was clicked.
                ImagePreviewActivity.showImage(view.getContext(),
                        (List) dto.getThumbs(),position);
            }
        });
        holder.productImage.setImageURI(Uri.parse(ImageUrls.thumb150Square(dto.getImage())));
        holder.productPrice.setText(PriceFormat.formatYuan(dto.getPrice()));
        holder.productTitle.setText(dto.getTitle());
        // The share count is filled into a format string resource, so the label text and its
        // placement of the number come from resources.
        holder.share.setText(holder.share.getResources().getString(R.string.share_immediately_format, dto.getShareCount()));
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClickShare(dto);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClickDelete(dto);
                }
            }
        });

        // The media icon shows only when the note has a media link; the visibility is set on each
        // bind, so reused rows do not keep an old state.
        holder.media.setVisibility(TextUtils.isEmpty(dto.getMedia())?View.GONE:View.VISIBLE);
        holder.media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openLink returns false for links it cannot open; the user then gets a short
                // toast instead of nothing happening.
                if(!LinkOpener.openLink(v.getContext(),dto.getMedia())){
                    Application.showToastShort("不支持的视频链接~");
                }
            }
        });
        // The delete action is hidden on every row but keeps its layout space, since INVISIBLE
        // does not remove it.
        holder.delete.setVisibility(View.INVISIBLE);
        // The product block needs both the constructor flag and a positive product id; for example
        // a note with product id 0 hides it even when showProduct is true.
        holder.product.setVisibility(showProduct&& dto.getProductId()>0?View.VISIBLE:View.GONE);
    }

    @Override
    public ViewHolder createViewHolder(int type, int position, ViewGroup parent) {
        // Every row uses the same layout, so the holder type is always 0 whatever type is passed
        // in.
        return new ViewHolder(inflateView(parent,R.layout.list_cell_note), 0);
    }

    public static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.iv_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.iv_media)
        ImageView media;
        @BindView(R.id.multi_image)
        MultiImageView multiImageView;
        @BindView(R.id.tv_product_price)
        TextView productPrice;
        @BindView(R.id.tv_product_title)
        TextView productTitle;
        @BindView(R.id.iv_product)
        SimpleDraweeView productImage;
        @BindView(R.id.tv_share)
        TextView share;
        @BindView(R.id.tv_delete)
        TextView delete;
        FlexboxLayout flexLayout;
        @BindView(R.id.ly_product)
        View product;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * The share and delete clicks in bindViewHolder call onClickShare and onClickDelete with the
     * note of the clicked row.
     */
    public interface NoteActionListener{
        void onClickShare(Material material);
        void onClickDelete(Material material);
        void onClickProduct(Material material);
    }
}
