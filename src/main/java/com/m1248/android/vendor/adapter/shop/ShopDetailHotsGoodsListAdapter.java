/*
 * Shows Goods in the hot-items cell layout, two columns wide, with each image's height fixed to
 * half the screen width. The height is computed once in the constructor and applied to each holder
 * as it is created. Each bind sets the thumbnail, title and price. It then hands the
 * header-adjusted data index to the click registration.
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

public class ShopDetailHotsGoodsListAdapter extends RecyclerBaseAdapter<ShopDetailHotsGoodsListAdapter.ViewHolder,Goods>{
    /**
     * For example, a screen width of 720 gives (720-1)/2 = 359.5, stored as 359 pixels.
     */
    private int height;

    public ShopDetailHotsGoodsListAdapter(){
        // two columns with a 1px gap between them
        height = (int) ((InputUtils.getScreenWidth()-1)/2);
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(viewType,getConvertView(parent, R.layout.list_cell_shop_detail_goods_hots));
        // Applied at creation only. Binding never touches the layout params, so recycled holders
        // keep this height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
        viewHolder.image.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder viewHolder, int position,Goods goods) {
        viewHolder.image.setImageURI(Uri.parse(ImageUrls.thumb350(goods.getMainThumbnail())));
        viewHolder.title.setText(goods.getTitle());
        viewHolder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
        // Subtracting the header count makes the click index start at 0 for the first Goods item,
        // whatever the number of header rows.
        position -= getHeadersCount();
        notifyItemClick(viewHolder.itemView,position);
    }

    /**
     * topSplit is bound but left as the layout defines it. This adapter never changes its
     * visibility.
     */
    static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.top_split)
        View topSplit;
        public ViewHolder(int itemViewType, View itemView) {
            super(itemViewType, itemView);
        }
    }

}
