/*
 * Shows a flat list of OrderGoods rows as one card per order. Neighbouring rows that share an
 * order id are merged: only the first row of a run shows the shop header, and only the last row
 * shows the order summary and action bar. The buttons in that bar depend on the order status code,
 * and each tap is passed on to an OrderActionListener. Rows of one order must sit next to each
 * other in items, because only the row just before and the row just after are compared.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

public class WholesaleProductOrderAdapter extends BaseListAdapter<OrderGoods, WholesaleProductOrderAdapter.ViewHolder>{

    /**
     * May be null; every click handler checks it before calling.
     */
    private OrderActionListener listener;

    public WholesaleProductOrderAdapter(OrderActionListener listener){
        this.listener=listener;
    }

    @Override
    public ViewHolder createViewHolder(int itemViewType, int position, ViewGroup parent) {
        // Every row uses the same layout with view type 0; the position and type given here are
        // ignored.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_wholesale_product_order), 0);
    }

    @Override
    public void bindViewHolder(int itemViewType, ViewHolder holder, int position, final OrderGoods orderGoods) {
        // 同一订单的商品则不显示商店信息
        OrderGoods lastGoods = null;
        // Row 0 has no previous row, so lastGoods stays null and the header is shown.
        if (position - 1 >= 0 && position - 1 < items.size()) {
            lastGoods = items.get(position - 1);
        }
        // A match means this row continues the card above it, so the header and both dividers are
        // hidden. Each branch sets all three views, because a recycled holder may still carry the
        // other state.
        if (lastGoods!=null && lastGoods.getOrder().getId() == orderGoods.getOrder().getId()) {
            holder.shop.setVisibility(View.GONE);
            holder.bigSplit.setVisibility(View.GONE);
            holder.shopSplit.setVisibility(View.GONE);
        } else {
            holder.shop.setVisibility(View.VISIBLE);
            holder.bigSplit.setVisibility(View.VISIBLE);
            holder.shopSplit.setVisibility(View.VISIBLE);
            holder.shop.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // 同一订单的商品则不显示订单操作栏
        OrderGoods nextGoods = null;
        // The final row has no next row, so nextGoods stays null and the row ends its card.
        if (position + 1 >= 0 && position + 1 < items.size()) {
            nextGoods = items.get(position + 1);
        }
        // Kept because the status switch below sets the bar's visibility again, and it must still
        // hide the bar on rows that are not last in their order.
        boolean lastOfOrder = true;
        if (nextGoods!=null && nextGoods.getOrder().getId() == orderGoods.getOrder().getId()) {
            holder.bottom.setVisibility(View.GONE);
            lastOfOrder = false;
        } else {
            holder.bottom.setVisibility(View.VISIBLE);
        }

        holder.shopName.setText(orderGoods.getOrder().getShopName());
        holder.status.setText(getStatusText(orderGoods.getOrder().getStatus()));
        holder.icon.setImageURI(Uri.parse(orderGoods.getThumbnail()));
        holder.name.setText(orderGoods.getTitle());
        holder.price.setText(PriceFormat.formatYuan(orderGoods.getPrice()));
        // The quantity gets a prefix, so 3 shows as X3.
        holder.num.setText("X" + orderGoods.getQuantity());
        holder.spec.setText(orderGoods.getSpecInfo());
        // The count comes from the order's product list, so every row of the same order builds the
        // same summary; it is only seen on the last row, where the bar is visible.
        holder.otherInfo.setText("共"+orderGoods.getOrder().getProductList().size()+"件商品 合计: ");
        holder.totalPrice.setText(PriceFormat.formatAmount(orderGoods.getOrder().getAmount()));
        // A fee of zero or below shows the free-shipping note; otherwise the fee is shown in yuan
        // inside the brackets.
        if(orderGoods.getOrder().getLogisticsFee()<=0) {
            holder.logisticsPrice.setText("（卖家包邮）");
        }else{
            holder.logisticsPrice.setText("（含运费"+ PriceFormat.formatYuan(orderGoods.getOrder().getLogisticsFee())+"）");
        }

        // 根据订单状态设置操作按钮
        switch (orderGoods.getOrder().getStatus()){
            case 10:
                //待付款:取消订单 现在付款
                holder.bottom.setVisibility(lastOfOrder ? View.VISIBLE : View.GONE);

                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
                holder.btn2.setTextColor(holder.btn2.getContext().getResources().getColor(R.color.text_light));
                holder.btn2.setText("取消订单");
                holder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The click passes the row's OrderGoods, which was captured as final
                            // when the row was bound.
                            listener.onCancelOrder(orderGoods);
                        }
                    }
                });
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setBackgroundResource(R.drawable.btn_red_round_selector);
                holder.btn1.setTextColor(holder.btn1.getContext().getResources().getColor(R.color.white));
                holder.btn1.setText("现在付款");
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onPayOrder(orderGoods);
                        }
                    }
                });
                break;
            case 20:
                //已付款：不显示底部条
                holder.bottom.setVisibility(View.GONE);
                break;
            case 30:
                //已发货：查看物流 确认收货
                holder.bottom.setVisibility(lastOfOrder ? View.VISIBLE : View.GONE);

                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
                holder.btn2.setTextColor(holder.btn2.getContext().getResources().getColor(R.color.text_light));
                holder.btn2.setText("查看物流");
                holder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCheckLogistics(orderGoods);
                        }
                    }
                });
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setBackgroundResource(R.drawable.btn_red_round_selector);
                holder.btn1.setTextColor(holder.btn1.getContext().getResources().getColor(R.color.white));
                holder.btn1.setText("确认收货");
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Unlike the other actions, this one passes the whole Order and not
                            // the tapped row's goods.
                            listener.onConfirmDelivery(orderGoods.getOrder());
                        }
                    }
                });
                break;
            case 40:
                //交易完成：查看物流 再次批货
                holder.bottom.setVisibility(lastOfOrder ? View.VISIBLE : View.GONE);

                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
                holder.btn2.setTextColor(holder.btn2.getContext().getResources().getColor(R.color.text_light));
                holder.btn2.setText("查看物流");
                holder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCheckLogistics(orderGoods);
                        }
                    }
                });
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setBackgroundResource(R.drawable.btn_red_round_selector);
                holder.btn1.setTextColor(holder.btn1.getContext().getResources().getColor(R.color.white));
                holder.btn1.setText("再次批货");
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onBuyAgain(orderGoods);
                        }
                    }
                });
                break;
            case 50:
                //交易关闭：删除订单
                holder.bottom.setVisibility(lastOfOrder ? View.VISIBLE : View.GONE);

                // A closed order has a single action, so btn2 is hidden and btn1 uses the gray
                // bordered style.
                holder.btn2.setVisibility(View.GONE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
                holder.btn1.setTextColor(holder.btn1.getContext().getResources().getColor(R.color.text_light));
                holder.btn1.setText("删除订单");
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDeleteOrder(orderGoods);
                        }
                    }
                });
                break;
            case 60:
                //退款中：不显示底部条
                holder.bottom.setVisibility(View.GONE);
                break;
            // Any other status keeps the bar visibility set by the next-row check above.
            default:
                break;
        }
    }

    /**
     * Filled and cleared by the generated ViewBinding class, using the ids in these annotations.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.tv_shop_name)
        TextView shopName;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.iv_icon)
        SimpleDraweeView icon;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_spec)
        TextView spec;
        @BindView(R.id.tv_num)
        TextView num;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.btn_1)
        TextView btn1;
        @BindView(R.id.btn_2)
        TextView btn2;
        @BindView(R.id.big_split)
        View bigSplit;
        @BindView(R.id.rl_shop)
        View shop;
        @BindView(R.id.split_shop)
        View shopSplit;
        @BindView(R.id.ly_bottom)
        View bottom;

        @BindView(R.id.tv_other_info)
        TextView otherInfo;
        @BindView(R.id.tv_logistics_price)
        TextView logisticsPrice;
        @BindView(R.id.tv_total_price)
        TextView totalPrice;
        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }
    }

    /**
     * Uses the same codes as the button switch in bindViewHolder, and returns null for any code
     * not listed.
     */
    private String getStatusText(int status){
        String statusText=null;
        switch (status){
            case 10:
                statusText="待付款";
                break;
            case 20:
                statusText="已付款";
                break;
            case 30:
                statusText="已发货";
                break;
            case 40:
                statusText="交易完成";
                break;
            case 50:
                statusText="交易关闭";
                break;
            case 60:
                statusText="退款中";
                break;
            default:
                break;
        }
        return statusText;
    }


    /**
     * Five callbacks get the tapped row's OrderGoods; onConfirmDelivery gets its Order.
     */
    public interface OrderActionListener{
        void onCancelOrder(OrderGoods orderGoods);
        void onPayOrder(OrderGoods orderGoods);
        void onCheckLogistics(OrderGoods orderGoods);
        void onConfirmDelivery(Order order);
        void onBuyAgain(OrderGoods orderGoods);
        void onDeleteOrder(OrderGoods orderGoods);
    }
}
