/*
 * Lists order goods that still need a review, with one row layout per item. bindViewHolder fills
 * the thumbnail, title, price and quantity. It routes the two buttons to the OrderActionListener
 * given at construction, which may be null; clicks are then ignored.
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

public class NeedCommentOrderAdapter extends BaseListAdapter<OrderGoods, NeedCommentOrderAdapter.ViewHolder>{
    private final OrderActionListener listener;

    public NeedCommentOrderAdapter(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(int type, ViewHolder holder, int position, final OrderGoods data) {
        // The thumbnail goes through the 150 px fallback URL helper before Uri.parse, so the image
        // view always receives a parsed Uri built from that helper's result.
        holder.icon.setImageURI(Uri.parse(ImageUrls.thumb150Fallback(data.getThumbnail())));
        holder.name.setText(data.getTitle());
        holder.price.setText(PriceFormat.formatYuan(data.getPrice()));
        // The quantity is prefixed with a literal X, so a quantity of 3 shows as X3.
        holder.num.setText("X"+data.getQuantity());
        // New listeners are attached on every bind. Each one captures the final data of that bind,
        // so a reused row reports the item it now shows and not an earlier one.
        holder.yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClickEvaluate(data);
                }
            }
        });
        holder.gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClickLogistics(data);
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(int type, int position, ViewGroup parent) {
        return new ViewHolder(inflateView(parent,R.layout.list_cell_order_need_comment),type);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.iv_icon)
        SimpleDraweeView icon;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.btn_yellow)
        View yellow;
        @BindView(R.id.btn_gray)
        View gray;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_num)
        TextView num;
        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * Receives the two row actions with the goods item of the clicked row: the yellow button calls
     * onClickEvaluate and the gray button calls onClickLogistics.
     */
    public interface OrderActionListener{
        void onClickEvaluate(OrderGoods dto);
        void onClickLogistics(OrderGoods dto);
    }

}
