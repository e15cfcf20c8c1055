/*
 * Renders a flat list of order goods in which consecutive items from the same order form one
 * group. The first item of a group shows the shop header, and the last shows the goods count, the
 * order total and the action buttons. Binding compares each item's order id with its neighbours'
 * ids and fills in the goods fields. It then decides which of the refund, gray and red buttons
 * appear, based on the order status, the refund record, and whether the current user is the seller
 * or the list type is 10. Taps go to the OnOrderActionListener passed at construction.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

public class SoldOrderListAdapter extends BaseListAdapter<OrderGoods, SoldOrderListAdapter.ViewHolder> {

    /**
     * Callbacks for the row buttons; each receives the OrderGoods of the tapped row, and nothing
     * happens when the listener is null.
     */
    public static interface OnOrderActionListener {
        void onDeliverGoods(OrderGoods orderGoods);

        void onCheckLogistics(OrderGoods orderGoods);

        void onCancelOrder(OrderGoods orderGoods);

        void onHandleRefund(OrderGoods orderGoods);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.rl_shop)
        View shop;
        @BindView(R.id.split_shop)
        View shopSplit;
        @BindView(R.id.big_split)
        View bigSplit;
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
        @BindView(R.id.tv_total_price)
        TextView totalPrice;
        @BindView(R.id.tv_refund)
        TextView refund;
        @BindView(R.id.btn_refund)
        TextView btnRefund;
        @BindView(R.id.tv_other)
        TextView other;
        @BindView(R.id.btn_gray)
        TextView gray;
        @BindView(R.id.btn_red)
        TextView red;
        @BindView(R.id.rl_bottom)
        View bottom;
        @BindView(R.id.bottom_split)
        View bottomSplit;
        @BindView(R.id.ly_other)
        View lyOther;


        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }
    }

    /**
     * Compared with 10 during binding; a value of 10 shows the seller actions and the refund
     * button for every order, whatever its seller id.
     */
    private int type;
    private OnOrderActionListener listener;
    /**
     * Read once from Application.getUID() at construction, so an existing adapter does not see a
     * later change of user.
     */
    private long currentUserId;

    public SoldOrderListAdapter(int type, OnOrderActionListener listener) {
        this.type = type;
        this.listener = listener;
        currentUserId = Application.getUID();
    }

    @Override
    public ViewHolder createViewHolder(int type, int position, ViewGroup parent) {

        return new ViewHolder(inflateView(parent, R.layout.list_cell_sale_order), type);
    }

    @Override
    public void bindViewHolder(int type, final ViewHolder holder, int position, final OrderGoods item) {
        final OrderGoods goods = item;
        // Items of the same order share one shop header, shown only on the first of them
        OrderGoods preItem = null;
        // The bounds check stops position 0 from reading index -1; that row has no predecessor, so
        // it always shows the header.
        if (position - 1 >= 0 && position - 1 < this.items.size()) {
            preItem = this.items.get(position - 1);
        }

        // e.g. items A1 and A2 from order A, then B1: A1 shows the header, A2 hides it, and B1
        // shows it again.
        if (preItem != null && preItem.getOrder().getId() == goods.getOrder().getId()) {
            holder.shop.setVisibility(View.GONE);
            holder.bigSplit.setVisibility(View.GONE);
            holder.shopSplit.setVisibility(View.GONE);
        } else {
            holder.shop.setVisibility(View.VISIBLE);
            holder.bigSplit.setVisibility(View.VISIBLE);
            holder.shopSplit.setVisibility(View.VISIBLE);
        }

        // ...and one footer, shown only on the last of them
        OrderGoods nextItem = null;
        // The size check gives the last row no successor, so the last row always shows the footer.
        if (position + 1 >= 0 && position + 1 < this.items.size()) {
            nextItem = this.items.get(position + 1);
        }

        // With the same A1, A2, B1: A1 hides the footer while A2 and B1 show it, so an order's
        // totals appear once, below its last goods.
        if (nextItem != null && nextItem.getOrder().getId() == goods.getOrder().getId()) {
            holder.lyOther.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);
            holder.bottomSplit.setVisibility(View.GONE);
        } else {
            holder.lyOther.setVisibility(View.VISIBLE);
            holder.bottom.setVisibility(View.VISIBLE);
            holder.bottomSplit.setVisibility(View.VISIBLE);
        }

        // The shop name, status, count and total come from the shared order, so every row of one
        // order carries the same values, even where they are hidden.
        holder.shopName.setText(goods.getOrder().getShopName());
        holder.status.setText(getStatusText(goods.getOrder().getStatus()));
        holder.icon.setImageURI(Uri.parse(ImageUrls.thumb300(goods.getThumbnail())));
        holder.name.setText(goods.getTitle());
        holder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
        holder.num.setText("X" + goods.getQuantity());
        holder.spec.setText(goods.getSpecInfo());
        // e.g. 2 goods and a logistics fee of 0 or less add the free-shipping note; a positive fee
        // adds nothing.
        holder.other.setText(String.format("共%d件商品%s", goods.getOrder().getGoodsCount(), goods.getOrder().getLogisticsFee() <= 0 ? "(卖家包邮)" : ""));
        holder.totalPrice.setText(PriceFormat.formatYuan(goods.getOrder().getAmount()));


        // Holders are reused, so both buttons are reset to their default look and hidden on every
        // bind; the status switch below shows at most one of them again.
        holder.gray.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
        holder.gray.setTextColor(holder.gray.getContext().getResources().getColor(R.color.text_light));
        holder.gray.setVisibility(View.GONE);
        holder.red.setBackgroundResource(R.drawable.btn_red_round_selector);
        holder.red.setTextColor(holder.red.getContext().getResources().getColor(R.color.white));
        holder.red.setVisibility(View.GONE);

        // The refund button needs a refund record and either the current user as seller or list
        // type 10; e.g. type 10 with a refund shows it for any seller.
        if ((goods.getOrder().getSellerId() == currentUserId || this.type == 10) && goods.getRefund() != null) {
            holder.btnRefund.setVisibility(View.VISIBLE);


            // The listener captures this bind's final goods, so a reused holder reports the item
            // it currently shows.
            holder.btnRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHandleRefund(goods);
                    }
                }
            });

        } else {
            holder.btnRefund.setVisibility(View.GONE);
        }


        // The label follows the goods' own refund status, independently of the order status
        // handled below.
        switch (goods.getRefundStatus()) {
            case 10:
                holder.btnRefund.setText("退款待处理");
                break;
            case 20:
                holder.btnRefund.setText("拒绝退款");
                break;
            case 30:
                holder.btnRefund.setText("退款成功");
                break;
            case 40:
                holder.btnRefund.setText("退款已关闭");
                break;
        }


        // Each case works on top of the footer visibility set above; the bottom bar is hidden even
        // on an order's last row for non-sellers at status 10 or 20, and always at 50 and 60.
        switch (goods.getOrder().getStatus()) {
            case 10:
                if (goods.getOrder().getSellerId() == currentUserId || this.type == 10) {
                    holder.gray.setVisibility(View.VISIBLE);
                    holder.gray.setText("取消订单");
                    holder.gray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCancelOrder(goods);
                            }
                        }
                    });
                } else {
                    // Viewers who are not the seller, outside list type 10, get no cancel action,
                    // so the empty bottom bar is hidden.
                    holder.bottom.setVisibility(View.GONE);
                }


                break;
            case 20:
                if (goods.getOrder().getSellerId() == currentUserId || this.type == 10) {
                    holder.red.setVisibility(View.VISIBLE);
                    holder.red.setText("立即发货");

                    holder.red.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDeliverGoods(goods);
                            }
                        }
                    });
                } else {
                    holder.bottom.setVisibility(View.GONE);
                }


                break;
            // Status 30 and status 40 both offer the logistics action to any viewer, without the
            // seller check.
            case 30:
                holder.gray.setVisibility(View.VISIBLE);
                holder.gray.setText("查看物流");

                holder.gray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCheckLogistics(goods);
                        }
                    }
                });
                break;
            case 40:
                holder.gray.setVisibility(View.VISIBLE);
                holder.gray.setText("查看物流");

                holder.gray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCheckLogistics(goods);
                        }
                    }
                });
                break;
            case 50:
                holder.bottom.setVisibility(View.GONE);
                break;
            case 60:
                holder.bottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps an order status code to its label; any code other than 10, 20, 30, 40, 50 or 60 yields
     * null, which setText shows as empty text.
     */
    private String getStatusText(int status) {
        String result = null;
        switch (status) {
            case 10:
                result = "待付款";
                break;
            case 20:
                result = "待发货";
                break;
            case 30:
                result = "已发货";
                break;
            case 40:
                result = "已完成";
                break;
            case 50:
                result = "已关闭";
                break;

            case 60:
                result = "退款中";
                break;
        }
        return result;
    }
}
