/*
 * Shows Goods in the simple cell layout, leaving the image at whatever size the layout gives it.
 * Each bind sets the thumbnail, title and price. It shows the top divider always, and the bottom
 * divider only on the last data item. The click is registered with the data index, which is the
 * position after the header rows.
 */
package com.m1248.android.vendor.adapter.shop;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Goods;
import com.midatia.common.base.RecyclerBaseAdapter;

public class ShopDetailSimpleGoodsListAdapter extends RecyclerBaseAdapter<ShopDetailSimpleGoodsListAdapter.ViewHolder,Goods>{

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // No layout params are applied, unlike the other shop-detail adapters, so the image keeps
        // its size from the cell layout.
        return new ViewHolder(viewType,getConvertView(parent, R.layout.list_cell_shop_detail_goods_simple));
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, Goods goods) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb350(goods.getMainThumbnail())));
        holder.title.setText(goods.getTitle());
        holder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
        // Converts to a data index so that the last-item check and the click both count from the
        // first Goods item.
        position -= getHeadersCount();
        holder.topSplit.setVisibility(View.VISIBLE);
        // The last data item shows the bottom divider and all others hide it. With 3 items, only
        // index 2 shows it. Both branches set visibility explicitly because holders are reused
        // across positions.
        if(position >= getDataSize()-1){
            holder.bottomSplit.setVisibility(View.VISIBLE);
        }else{
            holder.bottomSplit.setVisibility(View.GONE);
        }
        notifyItemClick(holder.itemView,position);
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
