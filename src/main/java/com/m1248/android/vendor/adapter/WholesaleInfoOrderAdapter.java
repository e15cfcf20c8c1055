/*
 * Shows a user's wholesale order records in a list built on BaseListAdapter. createViewHolder
 * always inflates the same order cell layout. bindViewHolder casts the generic holder and item to
 * this adapter's ViewHolder and to WholesaleRecord, then hands them to bindRecord. bindRecord
 * fills the cell mostly from the record's team: image, title, price, counts and issue number. The
 * team and order status codes are mapped to fixed Chinese labels by two switch helpers.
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
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.wholesale.WholesaleRecord;
import com.midatia.common.base.BaseListAdapter;

public class WholesaleInfoOrderAdapter extends BaseListAdapter {
    @Override
    public void bindViewHolder(int subType, BaseListAdapter.ViewHolder holder, int position, Object object) {
        // The casts assume every item in this list is a WholesaleRecord and every holder came from
        // createHolderPair.
        bindRecord(subType, (WholesaleInfoOrderAdapter.ViewHolder) holder, position, (WholesaleRecord) object);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int viewType, int subType, ViewGroup viewGroup) {
        // The int arguments are not used by createHolderPair, so every row gets the same layout
        // and subType 0.
        return createHolderPair(viewType, subType, viewGroup);
    }

    public void bindRecord(int subType, ViewHolder holder, int position, WholesaleRecord obj){
        WholesaleRecord record = obj;
        holder.wholesaleStatus.setText(getTeamStatusText(record.getTeam().getStatus()));
        holder.status.setText(getOrderStatusText(record.getStatus()));
        holder.icon.setImageURI(Uri.parse(ImageUrls.thumb300(record.getTeam().getProductThumbnail())));
        holder.name.setText(record.getTeam().getTitle());
        holder.price.setText(PriceFormat.formatYuan(record.getTeam().getPrice()));
        holder.num.setText("X" + record.getBuyQuantity());
        // Remaining shares can go negative when more than the grouped limit is sold; the display
        // clamps it, e.g. limit 50 and sold 60 show 0.
        int i = record.getTeam().getLimitGroupedBuyQuantity() - record.getTeam().getSoldQuantity();
        holder.lessCount.setText("还剩余：" + (i < 0 ? 0 : i) +"份");
        holder.totalCount.setText("总需份数：" + record.getTeam().getLimitGroupedBuyQuantity() +"份");
        // The team number is shown as the issue number within the fixed label text.
        holder.no.setText("第" + record.getTeam().getTeamNumber() + "期");
    }

    /**
     * Team codes 10, 20 and 30 have labels; any other code yields an empty string.
     */
    private String getTeamStatusText(int status){
        String text = "";
        switch (status) {
            case 10:
                text = "进行中";
                break;
            case 20:
                text = "已成批";
                break;
            case 30:
                text = "已过期";
                break;
        }
        return text;
    }

    /**
     * Order codes 10, 20 and 100 have labels; any other code yields null.
     */
    private String getOrderStatusText(int status){
        String text = null;
        switch (status) {
            case 10:
                text = "待付款";
                break;
            case 20:
                text = "已付款";
                break;
            case 100:
                text = "支付过期";
                break;
        }
        return text;
    }

    public ViewHolder createHolderPair(int subType, int position, ViewGroup viewGroup) {
        return new ViewHolder(inflateView(viewGroup, R.layout.list_cell_wholesale_info_order), 0);
    }

    /**
     * Its fields are assigned by the generated WholesaleInfoOrderAdapter$ViewHolder_ViewBinding
     * class.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.tv_wholesale_status)
        TextView wholesaleStatus;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.iv_icon)
        SimpleDraweeView icon;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_num)
        TextView num;
        @BindView(R.id.tv_no)
        TextView no;
        @BindView(R.id.tv_spec)
        TextView spec;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_less_count)
        TextView lessCount;
        @BindView(R.id.tv_total_count)
        TextView totalCount;

        public ViewHolder(View view, int subType) {
            super(view, subType);
        }
    }
}
