/*
 * Shows refund rows in a list. The base adapter asks createViewHolder for a holder, which inflates
 * the refund cell layout, and then passes each row's item to bindViewHolder. bindViewHolder casts
 * the item to OrderGoods and the holder to this class's ViewHolder, and bindView fills the views.
 * Any item of another type, or a holder made elsewhere, makes a cast throw ClassCastException.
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
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

public class RefundListAdapter extends BaseListAdapter {

    @Override
    public void bindViewHolder(int viewType, BaseListAdapter.ViewHolder holder, int position, Object data) {
        bindView(viewType,(ViewHolder) holder,position,(OrderGoods) data);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        return createHolderPair(viewType,position,parent);
    }

    /**
     * Holds the views of one refund cell. RefundListAdapter$ViewHolder_ViewBinding fills the
     * fields, and bindView reads them.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.tv_shop_name)
        TextView shop;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_num)
        TextView num;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_spec)
        TextView spec;
        @BindView(R.id.tv_refund_price)
        TextView refundPrice;
        @BindView(R.id.tv_total_price)
        TextView totalPrice;


        public ViewHolder(final View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Sets every view on each call, so a recycled holder keeps nothing from the row it showed
     * before. getOrder() must be non-null, because both the shop name and the total are read from
     * it.
     */
    public void bindView(int viewType, ViewHolder holder, int position, OrderGoods  data){
        // A row whose refund is null shows an empty refund fee.
        holder.shop.setText(data.getOrder().getShopName());
        // A status code outside the known set maps to null, which leaves the label empty.
        holder.status.setText(getRefundStatusText(data.getRefundStatus()));
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(data.getThumbnail())));
        holder.title.setText(data.getTitle());
        holder.price.setText(PriceFormat.formatYuan(data.getPrice()));
        // The quantity is prefixed with "X", so 3 shows as "X3".
        holder.num.setText("X"+data.getQuantity());
        holder.spec.setText(data.getSpecInfo());
        // The order amount is formatted as yuan and inserted into the refund_order_price_format
        // string resource.
        holder.totalPrice.setText(holder.totalPrice.getResources().getString(R.string.refund_order_price_format,PriceFormat.formatYuan(data.getOrder().getAmount())));
        if (data.getRefund() != null) {
            holder.refundPrice.setText(PriceFormat.formatYuan(data.getRefund().getFee()));
        } else {
            // The text must be cleared here, or a recycled holder would keep the fee of its
            // previous row.
            holder.refundPrice.setText(null);
        }


    }


    /**
     * Maps codes 0, 10, 20 and 30 to fixed labels. Any other code falls through the switch and
     * returns null.
     */
    private String getRefundStatusText(int status){
        String text = null;
        switch (status) {
            case 0:
                text = "未退款";
                break;
            case 10:
                text = "退款中";
                break;
            case 20:
                text = "退款已拒绝";
                break;
            case 30:
                text = "退款已同意";
                break;
        }
        return text;
    }


    /**
     * itemId receives the row position passed in by createViewHolder.
     */
    public ViewHolder createHolderPair(int viewType, int itemId, ViewGroup parent) {
        View itemView = inflateView(parent, R.layout.list_cell_refund);
        return new ViewHolder(itemView, viewType);
    }

}
