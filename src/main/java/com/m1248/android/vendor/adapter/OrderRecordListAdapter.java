/*
 * Displays one row per Order in an order-record list: creation time, a status badge, product
 * thumbnail and title, amount paid, buyer nickname and avatar, and a formatted serial number.
 * BaseListAdapter creates rows through createViewHolder, which inflates the row layout via
 * createHolderPair, and fills them through bindViewHolder, which casts the item to Order and hands
 * off to bindView.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.Order;
import com.midatia.common.base.BaseListAdapter;

public class OrderRecordListAdapter extends BaseListAdapter {

    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder viewHolder, int viewType, Object object) {
        // Items must be Order objects and the holder must come from createViewHolder, or these
        // casts throw ClassCastException.
        bindView(position, (ViewHolder) viewHolder, viewType, (Order) object);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        return createHolderPair(position, viewType, parent);
    }

    public void bindView(final int position, final ViewHolder holder, int viewType, Order order) {
        holder.time.setText(order.getCreateTime());
        setStatusText(holder.status, order);
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(order.getProductThumbnail())));
        holder.title.setText(order.getTitle());

        // Status 40 labels the reward as received; any other status labels it as predicted.
        if (40 == order.getStatus()) {
            holder.awardlb.setText(R.string.receive_award);
        } else {
            holder.awardlb.setText(R.string.predict_award);
        }
        // The reward label and amount are hidden for every status; their text is still set, so
        // only visibility keeps them from showing.
        holder.awardlb.setVisibility(View.GONE);
        holder.award.setVisibility(View.GONE);
        holder.pay.setText(PriceFormat.formatYuan(order.getAmount()));
        holder.award.setText(PriceFormat.formatYuan(order.getPartnerReward()));
        holder.buyer.setText(order.getUserNickName());
        // The serial number is inserted into the order_no_format string resource.
        holder.orderNo.setText(holder.orderNo.getResources().getString(R.string.order_no_format, order.getSerialNumber()));
        holder.avatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(order.getUserAvatar())));
    }

    /**
     * Each handled status gets its own text and the same red background; a status outside 10 to 60
     * leaves the view's earlier text and background untouched.
     */
    private void setStatusText(TextView view, Order order) {
        switch (order.getStatus()) {
            case 10:
                view.setText("未付款");
                view.setBackgroundResource(R.drawable.order_record_status_red_bg);
                break;

            case 20:
                view.setText("已付款");
                view.setBackgroundResource(R.drawable.order_record_status_red_bg);
                break;

            case 30:
                view.setText("待收货");
                view.setBackgroundResource(R.drawable.order_record_status_red_bg);
                break;

            case 40:
                view.setText("已完成");
                view.setBackgroundResource(R.drawable.order_record_status_red_bg);
                break;

            case 50:
                view.setText("已关闭");
                view.setBackgroundResource(R.drawable.order_record_status_red_bg);
                break;
            case 60:
                view.setText("退款中");
                view.setBackgroundResource(R.drawable.order_record_status_red_bg);
                break;
        }
    }

    public ViewHolder createHolderPair(int position, int viewType, ViewGroup parent) {
        // viewType is always passed as 0, whatever the caller asked for.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_order_record), 0);
    }

    /**
     * Fields are filled by OrderRecordListAdapter$ViewHolder_ViewBinding, which looks each one up
     * by the id on its annotation.
     */
    public static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_pay)
        TextView pay;
        @BindView(R.id.tv_price_lb)
        TextView awardlb;
        @BindView(R.id.tv_award)
        TextView award;
        @BindView(R.id.tv_buyer)
        TextView buyer;
        @BindView(R.id.tv_order_no)
        TextView orderNo;
        @BindView(R.id.iv_avatar)
        ImageView avatar;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }
    }
}
