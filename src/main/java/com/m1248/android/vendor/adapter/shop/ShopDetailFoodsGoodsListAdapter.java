/*
 * Shows Goods in full-width food cells whose image height equals the screen width. Each bind sets
 * the image, title and price. The top divider is always shown, and the bottom divider only on the
 * last data item. The click is registered with the data index, which is the adapter position minus
 * the header rows.
 */
package com.m1248.android.vendor.adapter.shop;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Goods;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class ShopDetailFoodsGoodsListAdapter extends RecyclerBaseAdapter<ShopDetailFoodsGoodsListAdapter.ViewHolder, Goods> {
    private int height;

    public ShopDetailFoodsGoodsListAdapter() {
        // Height equals the full screen width, so with MATCH_PARENT width the image is square on a
        // full-width list.
        height = (int) InputUtils.getScreenWidth();
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(viewType, getConvertView(parent, R.layout.list_cell_shop_detail_goods_foods));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        viewHolder.image.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, Goods data) {
        // Uses the larger 600-size thumbnail because the image spans the whole screen width.
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb600(data.getMainThumbnail())));
        holder.title.setText(data.getTitle());
        holder.price.setText(PriceFormat.formatYuan(data.getPrice()));
        // From here on, position is a data index: with two headers, adapter position 2 is item 0.
        position -= getHeadersCount();
        // Set on every bind so that a recycled holder always shows the top divider.
        holder.topSplit.setVisibility(View.VISIBLE);
        // Only the last item gets a bottom divider. With 5 items, getDataSize()-1 is 4, so index 4
        // shows it and indexes 0 to 3 hide it. The else branch is needed because recycled holders
        // keep their earlier visibility.
        if(position >= getDataSize()-1){
            holder.bottomSplit.setVisibility(View.VISIBLE);
        }else{
            holder.bottomSplit.setVisibility(View.GONE);
        }
        notifyItemClick(holder.itemView, position);
    }

    static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.top_split)
        View topSplit;
        @BindView(R.id.bottom_split)
        View bottomSplit;

        public ViewHolder(int itemViewType, View itemView) {
            super(itemViewType, itemView);
        }
    }
}
