/*
 * Fills list rows for wholesale offers (WholesaleInfo) on top of BaseListAdapter. createViewHolder
 * inflates list_cell_wholesale_info into a ViewHolder whose fields are bound by its ViewBinding
 * class. bindViewHolder then writes the image, title, per-member quantity, price, total and
 * remaining counts, progress bar and action button from one item. Price and counts come from the
 * item's team when it has one, otherwise from the item itself. setSelectedPosition stores a
 * position and asks the adapter to redraw every row.
 */
package com.m1248.android.vendor.adapter.main;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.wholesale.WholesaleInfo;
import com.midatia.common.base.BaseListAdapter;

/**
 * 批发信息
 */

public class WholesaleInfoListAdapter extends BaseListAdapter<WholesaleInfo,WholesaleInfoListAdapter.ViewHolder>{

    /**
     * Written by setSelectedPosition; bindViewHolder does not read it.
     */
    private int selectedPosition;

    @Override
    public void bindViewHolder(int position, final ViewHolder viewHolder, final int viewType, final WholesaleInfo wholesaleInfo){
        // The URL built by ImageUrls.thumb300 is parsed into a Uri, which the Fresco
        // SimpleDraweeView loads.
        viewHolder.image.setImageURI(Uri.parse(ImageUrls.thumb300(wholesaleInfo.getProductMainThumbnail())));
        viewHolder.title.setText(wholesaleInfo.getTitle());
        viewHolder.unit.setText(viewHolder.unit.getResources().getString(R.string.wholesale_count_format,wholesaleInfo.getLimitMemberBuyQuantity()));

        // With a team, the price, limit and sold count all come from the team rather than from the
        // item.
        if (wholesaleInfo.getTeam() != null){
            // 已经开团
            viewHolder.price.setText(PriceFormat.formatYuan(wholesaleInfo.getTeam().getPrice()));//开团价
            viewHolder.total.setText(viewHolder.total.getResources().getString(R.string.wholesale_total_count_format,wholesaleInfo.getTeam().getLimitGroupedBuyQuantity()));//开团上限
            // Remaining is the group limit minus sold, clamped at zero below: limit 100 and sold
            // 120 give -20, which is shown as 0.
            int number = wholesaleInfo.getTeam().getLimitGroupedBuyQuantity() - wholesaleInfo.getTeam().getSoldQuantity();
            viewHolder.less.setText(viewHolder.less.getResources().getString(R.string.wholesale_less_count_format,number < 0 ? 0 : number));
            // The bar spans 0 to the limit, with sold as its progress: limit 100 and sold 30 fill
            // 30 percent.
            viewHolder.progress.setMax(wholesaleInfo.getTeam().getLimitGroupedBuyQuantity());
            viewHolder.progress.setProgress(wholesaleInfo.getTeam().getSoldQuantity());

        }else{
            // 未开团
            viewHolder.price.setText(PriceFormat.formatYuan(wholesaleInfo.getPrice()));
            viewHolder.total.setText(viewHolder.total.getResources().getString(R.string.wholesale_total_count_format,wholesaleInfo.getLimitGroupedBuyQuantity()));//开团上限
            // With no team nothing is counted as sold, so remaining equals the full limit and the
            // bar is left empty.
            viewHolder.less.setText(viewHolder.less.getResources().getString(R.string.wholesale_less_count_format,wholesaleInfo.getLimitGroupedBuyQuantity()));
            viewHolder.progress.setMax(wholesaleInfo.getLimitGroupedBuyQuantity());//开团上限
            viewHolder.progress.setProgress(0);
        }

        // Status 10 gives a gray "准备中" button with light text; every other status gives a red
        // "参与批货" button with white text.
        switch (wholesaleInfo.getStatus()){
            case 10:
                viewHolder.opt.setText("准备中");
                viewHolder.opt.setTextColor(viewHolder.opt.getResources().getColor(R.color.text_light));
                viewHolder.opt.setBackgroundResource(R.drawable.btn_gray_round_selector);
                break;
            default:
                viewHolder.opt.setText("参与批货");
                viewHolder.opt.setTextColor(viewHolder.opt.getResources().getColor(R.color.white));
                viewHolder.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
                break;
        }
        // Set on every bind, so the price is shown and priceWhat hidden whatever state the row's
        // views had before.
        viewHolder.price.setVisibility(View.VISIBLE);
        viewHolder.priceWhat.setVisibility(View.GONE);

    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        // Delegates to createHolderPair, which returns the concrete ViewHolder type.
        return createHolderPair(viewType, position, parent);
    }

    public ViewHolder createHolderPair(final int viewType, int position, ViewGroup parent){
        // Every row uses the same layout and passes view type 0, whatever viewType was requested.
        ViewHolder viewHolder = new ViewHolder(inflateView(parent, R.layout.list_cell_wholesale_info), 0);
        return viewHolder;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds all rows, not only the old and new selection.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; WholesaleInfoListAdapter$ViewHolder_ViewBinding fills and clears
     * these fields.
     */
    public static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_unit)
        TextView unit;
        @BindView(R.id.btn_opt)
        TextView opt;
        @BindView(R.id.tv_total_count)
        TextView total;
        @BindView(R.id.tv_less_count)
        TextView less;
        @BindView(R.id.progress_bar)
        ProgressBar progress;

        @BindView(R.id.iv_price_what)
        ImageView priceWhat;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }
    }
}
