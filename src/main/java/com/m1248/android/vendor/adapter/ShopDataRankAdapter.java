/*
 * Fills the rows of a shop ranking list. Each row shows its 1-based rank, a thumbnail, a title and
 * a caption. The caption is built from the day span and either the visitor count or the sales
 * count. The type and days given to the constructor stay fixed for the adapter's life and decide
 * which count and wording the caption uses. Every row inflates the same layout.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.shop.ShopDataInfo;
import com.midatia.common.base.BaseListAdapter;

public class ShopDataRankAdapter extends BaseListAdapter<ShopDataInfo, ShopDataRankAdapter.ViewHolder> {
    static class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.tv_rank)
        TextView rank;
        @BindView(R.id.tv_sold)
        TextView sold;
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;

        public ViewHolder(View view, int type){
            super(view,type);
        }
    }
    private int days;
    private int type;
    public ShopDataRankAdapter(int type,int days){
        this.days=days;
        this.type=type;
    }
    @Override
    public void bindViewHolder(int type, ViewHolder holder, int position, ShopDataInfo info) {
        // position is zero-based, so the first row shows "1" and the tenth shows "10".
        holder.rank.setText(""+(position+1));
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(info.getImageURL())));
        holder.title.setText(info.getTitle());
        // 1: visitor ranking, 2: sales ranking
        switch (this.type){
            case 1:
                // For example, days 7 and 120 visitors gives "7天访客 120人". The sales case below
                // uses the same pattern with the sold count.
                holder.sold.setText(String.format("%d天访客 %d人",days,info.getVisitNumber()));
                break;
            case 2:
                holder.sold.setText(String.format("%d天销量 %d件",days,info.getSoldNumber()));
                // For any type other than 1 or 2, the caption text is not set here.
                break;
        }
    }

    @Override
    public ViewHolder createViewHolder(int type, int layoutId, ViewGroup parent) {
        // The type and layoutId arguments are not used. Every holder comes from the same layout
        // and gets type 0.
        return new ViewHolder(inflateView(parent,R.layout.list_cell_shop_visitor),0);
    }
}
