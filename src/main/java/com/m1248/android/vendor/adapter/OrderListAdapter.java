/*
 * Renders a list of order line items, one row per OrderGoods, where consecutive rows of the same
 * order are drawn as one card: only the first row of a run shows the shop header, and only the
 * last shows the goods summary, total and action buttons. Each row's buttons depend on the order
 * status code and on listType, and clicking one forwards the item to the OrderActionListener given
 * at construction. For listType 3 the seller check compares the order's seller id with the user id
 * read once in the constructor. Rows are built and recycled in obtainView, with ViewHolder kept as
 * the view tag.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

public class OrderListAdapter extends BaseListAdapter {
    /**
     * May be null; every click handler checks it before calling, so with a null listener the
     * buttons do nothing.
     */
    private OrderActionListener listener;
    /**
     * Selects the button set: 1 and 3 have their own branches in obtainView, and any other value
     * falls into the branches that hide the button bar or show only the logistics button.
     */
    private int listType;
    private long currentUserId;

    public OrderListAdapter(int listType, OrderActionListener listener) {
        super();
        this.listener = listener;
        this.listType = listType;
        // Captured once, so every row compares seller ids against the user id current when the
        // adapter was built.
        currentUserId = Application.getUID();
    }

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view without a tag was not made here, so a fresh row is inflated and its holder
        // stored as the tag for later reuse.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflateView(parent, R.layout.list_cell_order);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Items are cast to OrderGoods; rows of one order must sit next to each other in items for
        // the grouping below to work.
        final OrderGoods item = (OrderGoods) items.get(position);

        OrderGoods tempItem = null;

        // Example: items [A1, A2, B1] where A1 and A2 share an order. Row 0 has no previous item
        // and shows the header; row 1's previous is A1 with the same order id, so its header and
        // splits are hidden; row 2's previous is A2 from another order, so it shows them.
        if (position - 1 >= 0 && position - 1 < items.size()) {
            tempItem = (OrderGoods) items.get(position - 1);
        }

        // Items of the same order share one shop header
        if (tempItem != null && tempItem.getOrder().getId() == item.getOrder().getId()) {
            holder.shop.setVisibility(View.GONE);
            holder.bigSplit.setVisibility(View.GONE);
            holder.shopSplit.setVisibility(View.GONE);
        } else {
            holder.shop.setVisibility(View.VISIBLE);
            holder.bigSplit.setVisibility(View.VISIBLE);
            holder.shopSplit.setVisibility(View.VISIBLE);
        }

        tempItem = null;

        // The same comparison against the next item: for [A1, A2, B1], row 0 hides its footer
        // because A2 follows from the same order, while rows 1 and 2 show it as the last rows of
        // their orders.
        if (position + 1 >= 0 && position + 1 < items.size()) {
            tempItem = (OrderGoods) items.get(position + 1);
        }

        // Only the last item of an order shows the summary and action bar
        if (tempItem != null && tempItem.getOrder().getId() == item.getOrder().getId()) {
            holder.bottom.setVisibility(View.GONE);
            holder.lyOther.setVisibility(View.GONE);
            holder.bottomSplit.setVisibility(View.GONE);
        } else {
            holder.lyOther.setVisibility(View.VISIBLE);
            holder.bottom.setVisibility(View.VISIBLE);
            holder.bottomSplit.setVisibility(View.VISIBLE);
        }

        // Order-level texts are set on every row even when the header or footer that holds them is
        // hidden, since a recycled row may show them later.
        holder.shopName.setText(item.getOrder().getShopName());
        holder.status.setText(getStatusText(item.getOrder().getStatus()));
        holder.icon.setImageURI(Uri.parse(ImageUrls.thumb300(item.getThumbnail())));
        holder.name.setText(item.getTitle());
        holder.price.setText(PriceFormat.formatYuan(item.getPrice()));
        // Quantity with an X prefix, so 2 becomes "X2".
        holder.num.setText("X" + item.getQuantity());
        holder.spec.setText(item.getSpecInfo());
        // Shows the order's goods count and, when the logistics fee is zero or less, appends the
        // seller-pays-shipping note: count 3 with fee 0 gives 共3件商品(卖家包邮), with fee 5 gives 共3件商品.
        holder.other.setText(String.format("共%d件商品%s", item.getOrder().getGoodsCount(), item.getOrder().getLogisticsFee() <= 0 ? "(卖家包邮)" : ""));
        holder.totalPrice.setText(PriceFormat.formatYuan(item.getOrder().getAmount()));

        // Both buttons are reset to their default style and hidden before the status switch,
        // because a recycled row may still carry another order's state, such as the red button
        // restyled gray for status 50; each case then reveals only the buttons it needs.
        holder.gray.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
        holder.gray.setTextColor(holder.gray.getContext().getResources().getColor(R.color.text_light));
        holder.gray.setVisibility(View.GONE);
        holder.red.setBackgroundResource(R.drawable.btn_red_round_selector);
        holder.red.setTextColor(holder.red.getContext().getResources().getColor(R.color.white));
        holder.red.setVisibility(View.GONE);

        // Codes follow getStatusText: 10 awaiting payment, 20 awaiting shipment, 30 shipped, 40
        // completed, 50 closed, 60 refunding. A code outside these matches no case and leaves both
        // buttons hidden and the footer as set above.
        switch (item.getOrder().getStatus()) {
            case 10:
                holder.btnRefund.setVisibility(View.GONE);
                // An unpaid order in listType 1 offers both cancel and pay.
                if (listType == 1) {
                    holder.gray.setVisibility(View.VISIBLE);
                    holder.gray.setText("取消订单");
                    holder.gray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCancelOrder(item);
                            }
                        }
                    });
                    holder.red.setVisibility(View.VISIBLE);
                    holder.red.setText("现在付款");
                    holder.red.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onPayOrder(item);
                            }
                        }
                    });
                } else if (listType == 3 && item.getOrder().getSellerId() == currentUserId) {
                    // Reached in listType 3 only when the current user is the order's seller: a
                    // cancel button, without pay.
                    holder.gray.setVisibility(View.VISIBLE);
                    holder.gray.setText("取消订单");
                    holder.gray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCancelOrder(item);
                            }
                        }
                    });
                } else {
                    // Hides only the button bar; the goods summary in lyOther stays visible on the
                    // order's last row.
                    holder.bottom.setVisibility(View.GONE);
                }
                break;

            case 20:
                holder.btnRefund.setVisibility(View.GONE);
                // In listType 1 an order awaiting shipment needs no action, so the button bar is
                // hidden.
                if (listType == 1) {
                    holder.bottom.setVisibility(View.GONE);
                } else if (listType == 3 && item.getOrder().getSellerId() == currentUserId) {
                    // The order's seller, in listType 3, gets the ship-now button.
                    holder.red.setVisibility(View.VISIBLE);
                    holder.red.setText("立即发货");
                    holder.red.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDeliverGoods(item);
                            }
                        }
                    });
                } else {
                    holder.bottom.setVisibility(View.GONE);
                }
                break;

            case 30:
                holder.btnRefund.setVisibility(View.GONE);
                // Shipped orders offer logistics tracking in the gray button for every listType;
                // listType 1 also gets confirm receipt in the red one.
                holder.gray.setVisibility(View.VISIBLE);
                holder.gray.setText("查看物流");
                holder.gray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCheckLogistics(item);
                        }
                    }
                });
                if (listType == 1) {
                    holder.red.setVisibility(View.VISIBLE);
                    holder.red.setText("确认收货");
                    holder.red.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // This callback receives the whole Order, unlike the other
                                // actions, which receive the row's OrderGoods.
                                listener.onConfirmDelivery(item.getOrder());
                            }
                        }
                    });
                }
                break;

            case 40:
                holder.btnRefund.setVisibility(View.GONE);
                // Completed orders offer only logistics tracking, for every listType.
                holder.gray.setVisibility(View.VISIBLE);
                holder.gray.setText("查看物流");
                holder.gray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCheckLogistics(item);
                        }
                    }
                });
                break;

            case 50:
                if (listType == 1) {
                    // The red button is restyled like the gray one for delete; the reset before
                    // the switch restores the red style when this row is reused for another
                    // status.
                    holder.red.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
                    holder.red.setTextColor(parent.getContext().getResources().getColor(R.color.text_light));
                    holder.red.setVisibility(View.VISIBLE);
                    holder.red.setText("删除订单");
                    holder.red.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDeleteOrder(item);
                            }
                        }
                    });
                } else {
                    holder.bottom.setVisibility(View.GONE);
                }
                holder.btnRefund.setVisibility(View.GONE);
                break;

            case 60:
                // Refunding orders show no button bar in any list.
                holder.btnRefund.setVisibility(View.GONE);
                holder.bottom.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        return null;
    }

    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder holder, int viewType, Object item) {
    }

    /**
     * Row holder whose fields OrderListAdapter$ViewHolder_ViewBinding fills by the id on each
     * annotation; the adapter keeps it in the row view's tag.
     */
    static class ViewHolder {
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
        @BindView(R.id.btn_refund)
        TextView btnRefund;
        @BindView(R.id.tv_other)
        TextView other;
        @BindView(R.id.btn_gray)
        TextView gray;
        @BindView(R.id.btn_red)
        TextView red;
        @BindView(R.id.big_split)
        View bigSplit;
        @BindView(R.id.rl_shop)
        View shop;
        @BindView(R.id.split_shop)
        View shopSplit;
        @BindView(R.id.rl_bottom)
        View bottom;
        @BindView(R.id.ly_other)
        View lyOther;
        @BindView(R.id.bottom_split)
        View bottomSplit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps a status code to the header label; any code other than 10 to 60 in steps of ten returns
     * null.
     */
    private String getStatusText(int status) {
        String statusText = null;
        switch (status) {
            case 10:
                statusText = "待付款";
                break;

            case 20:
                statusText = "待发货";
                break;

            case 30:
                statusText = "已发货";
                break;

            case 40:
                statusText = "交易完成";
                break;

            case 50:
                statusText = "交易关闭";
                break;

            case 60:
                statusText = "退款中";
                break;
        }
        return statusText;
    }

    /**
     * Actions raised by the row buttons; obtainView calls them only when the listener is non-null.
     */
    public interface OrderActionListener {
        void onCheckLogistics(OrderGoods order);

        void onDeleteOrder(OrderGoods order);

        void onPayOrder(OrderGoods order);

        void onCancelOrder(OrderGoods order);

        void onConfirmDelivery(Order order);

        void onDeliverGoods(OrderGoods order);
    }
}
