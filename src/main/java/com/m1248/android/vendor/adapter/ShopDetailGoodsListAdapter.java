/*
 * Shows goods in a recycler list, two per row. The constructor works out one image height from the
 * screen width. Each new holder gets that height, and binding fills in the image, title, price in
 * yuan and sold count. Positions are shifted by the header count. Because of this, only the first
 * two goods show the top divider, and item clicks report the index within the goods rather than
 * the adapter position.
 */
package com.m1248.android.vendor.adapter;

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

@Deprecated
public class ShopDetailGoodsListAdapter extends RecyclerBaseAdapter<ShopDetailGoodsListAdapter.ViewHolder, Goods> {
    static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_sold_count)
        TextView soldCount;
        @BindView(R.id.top_split)
        View topSplit;
        @BindView(R.id.bottom_split)
        View bottomSplit;
        public ViewHolder(int type, View view) {
            super(type, view);
        }
    }
    /**
     * Image height in pixels, equal to half the screen width left after a 1-pixel divider. For
     * example, a 1080-pixel screen gives (1080-1)/2 = 539.5, which is truncated to 539.
     */
    private int height;
    public ShopDetailGoodsListAdapter(){
        float dividerWidth=1f;
        height=(int)((InputUtils.getScreenWidth()-dividerWidth)/2);
    }
    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder=new ViewHolder(viewType,getConvertView(parent, R.layout.list_cell_shop_detail_goods_default));
        // Replaces the image's layout params with new RelativeLayout params. As a result, any
        // rules or margins the layout file gave the image are dropped, and only the match-parent
        // width and computed height remain.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
        holder.image.setLayoutParams(params);
        return holder;
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, Goods goods) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(goods.getMainThumbnail())));
        holder.title.setText(goods.getTitle());
        holder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
        // The sold count is the only format argument passed to sold_count_format_v3.
        holder.soldCount.setText(holder.soldCount.getResources().getString(R.string.sold_count_format_v3,goods.getSoldCount()));

        // Removes the headers from the count. With one header, adapter position 1 becomes goods
        // index 0.
        int realPosition=position-getHeadersCount();
        // Goods indexes 0 and 1 make up the first row of two, so only they show the top divider.
        // Later rows use GONE, so no space is kept for it.
        if(realPosition<=1){
            holder.topSplit.setVisibility(View.VISIBLE);
        }else{
            holder.topSplit.setVisibility(View.GONE);
        }
        // Hands on realPosition rather than position, so the index excludes headers.
        notifyItemClick(holder.itemView,realPosition);
    }
}
