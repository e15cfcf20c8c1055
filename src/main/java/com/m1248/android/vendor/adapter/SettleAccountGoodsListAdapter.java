/*
 * A list adapter for settlement records that shows thumbnail, title, settlement status, price,
 * earnings, time, order number and a sale-type badge. The base adapter gets holders from
 * createViewHolder and passes each item to bindViewHolder, which casts it to SettleAccountGoods
 * for bindGoods. Two switches map numeric status and type codes to strings, badge colors and
 * earnings visibility.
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
import com.m1248.android.vendor.model.SettleAccountGoods;
import com.midatia.common.base.BaseListAdapter;

public class SettleAccountGoodsListAdapter extends BaseListAdapter {
    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder viewHolder, int dt, Object object) {
        // Items must be SettleAccountGoods; any other type throws ClassCastException.
        bindGoods(position, (ViewHolder) viewHolder, dt, (SettleAccountGoods) object);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int position, int dt, ViewGroup parent) {
        return createHolderPair(position, dt, parent);
    }

    public void bindGoods(int position, ViewHolder holder, int dt, SettleAccountGoods goods) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(goods.getThumbnail())));
        holder.title.setText(goods.getTitle());
        // Codes 10 and 20 each have their own string. Any other code shows the unknown-status
        // text, so old text never remains.
        switch (goods.getStated()) {
            case 10:
                holder.status.setText(R.string.has_not_settle_account);
                break;
            case 20:
                holder.status.setText(R.string.has_settle_account);
                break;
            default:
                holder.status.setText(R.string.unknow_status);
                break;
        }
        holder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
        holder.earnPrice.setText(PriceFormat.formatYuan(goods.getRewardAmount()));
        holder.time.setText(goods.getCreateTime());
        // The serial number is inserted into the order_no_format_v2 string.
        holder.orderNo.setText(holder.orderNo.getResources().getString(R.string.order_no_format_v2, goods.getSerialNumber()));
        // Earnings are made visible before the type switch because type 30 hides them. Without
        // this reset, a holder last bound to a type-30 item would keep them hidden.
        holder.earnPrice.setVisibility(View.VISIBLE);
        holder.earnPriceLb.setVisibility(View.VISIBLE);
        // Types 10, 20 and 40 share a cyan "代销" badge with earnings shown. Type 30 gets a red "自营"
        // badge and no earnings. Any other type hides the badge.
        switch (goods.getType()) {
            case 10:
            case 20:
            case 40:
                    holder.type.setText("代销");
                    holder.type.setBackgroundResource(R.color.main_cyan);
                    holder.type.setVisibility(View.VISIBLE);
                break;

            case 30:
                holder.type.setText("自营");
                holder.type.setBackgroundResource(R.color.main_red);
                holder.type.setVisibility(View.VISIBLE);
                holder.earnPrice.setVisibility(View.GONE);
                holder.earnPriceLb.setVisibility(View.GONE);
                break;

            default:
                holder.type.setVisibility(View.GONE);
                break;
        }
    }

    public ViewHolder createHolderPair(int position, int type, ViewGroup parent) {
        // Every row uses one layout, and the position is passed as the holder's type.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_setttle_account_goods_list), position);
    }

    /**
     * The fields are filled by id in SettleAccountGoodsListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_earn_price_lb)
        TextView earnPriceLb;
        @BindView(R.id.tv_earn_price)
        TextView earnPrice;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_order_no)
        TextView orderNo;
        @BindView(R.id.tv_type)
        TextView type;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }
}
