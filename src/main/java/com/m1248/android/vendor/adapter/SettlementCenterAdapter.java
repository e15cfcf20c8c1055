/*
 * Builds the checkout list. Row 0 is an address header, and every later row shows one goods item,
 * grouped by shop and by logistics group. Per-group order data lives in the orders map, keyed by
 * the logistics id as a string. obtainView reads each group's total from that map, and the
 * delivery dialog and the remark field write the chosen delivery type, fee and remark back into
 * it. Callers set consignee, orders, coupons and flags before a refresh, and later read totals,
 * the selected coupon and the orders map. Delivery changes are reported through
 * SettlementCenterListener before the list redraws.
 */
package com.m1248.android.vendor.adapter;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.SettlementAddressView;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Coupon;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.settlementcenter.COrder;
import com.m1248.android.vendor.model.settlementcenter.SCGoodsItem;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementCenterAdapter extends BaseListAdapter {
    public static final int VIEW_TYPE_ADDRESS = 0;
    public static final int VIEW_TYPE_GOODS = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Returned by getDeliveryIndex when the conditions for returning deliveryIndex do not hold.
     */
    public static final int NO_SELECTION = -1;
    private final boolean readOnly;
    private Consignee consignee;
    private SettlementCenterListener listener;
    private int deliveryIndex = 0;
    private String note;
    private long timestamp;
    private long groupId;
    private long activityId;
    private long shopId;
    /**
     * Holds an item index (adapter position minus one), not an adapter position. -1 means no
     * remark field should regain focus on rebind.
     */
    private int focusedPosition = -1;       //备注获到焦点的位置

    private List<Coupon> coupons = new ArrayList<>();
    /**
     * When coupons is non-empty, this array is one entry longer than coupons, because index 0 is
     * the no-coupon label. Otherwise it is empty.
     */
    private String[] couponNames = new String[0];
    /**
     * Starts as a blank Coupon rather than null, so getSelectedCoupon returns an object until a
     * caller sets null.
     */
    private Coupon selectedCoupon = new Coupon();
    private boolean orderCreated;
    // 按物流 id 保存每笔订单
    private Map<String, COrder> orders;
    private boolean settled = false;
    /**
     * -1 marks the balance as not set, and getDeliveryIndex tests for that value.
     */
    private long balance = -1;
    private int consigneeDisplayType;

    /**
     * singleSelectSku is stored in the timestamp field and later handed to the address header
     * under that name.
     */
    public SettlementCenterAdapter(SettlementCenterListener listener, long groupId, long activityId, long shopId, long singleSelectSku, boolean readOnly) {
        this.orders = new HashMap<>();
        this.listener = listener;
        this.groupId = groupId;
        this.activityId = activityId;
        this.readOnly = readOnly;
        this.shopId = shopId;
        this.timestamp = singleSelectSku;
    }

    public void setConsigneeDisplayType(int consigneeDisplayType) {
        this.consigneeDisplayType = consigneeDisplayType;
    }

    public boolean isSettled() {
        return settled;
    }

    /**
     * Adds getTotalPrice over every order group. An empty map gives 0.
     */
    public long getTotalPrice2() {
        long totalPrice2 = 0;
        for (String key : orders.keySet()) {
            totalPrice2 += orders.get(key).getTotalPrice();
        }
        return totalPrice2;
    }

    /**
     * Adds each group's coupon price the same way. An empty map gives 0.
     */
    public long getTotalCouponPrice() {
        long totalCouponPrice = 0;
        for (String key : orders.keySet()) {
            totalCouponPrice += orders.get(key).getCouponPrice();
        }

        return totalCouponPrice;
    }

    /**
     * Rebuilds couponNames for a picker. For two coupons the array has three entries: the
     * no-coupon label at 0 and the coupon names at 1 and 2, so picker index i maps to
     * coupons.get(i - 1). A null or empty list leaves an empty names array, and coupons keeps the
     * passed value, null included.
     */
    public void setCoupons(List<Coupon> coupons) {

        this.coupons = coupons;
        if (coupons != null && coupons.size() > 0) {
            couponNames = new String[coupons.size() + 1];
            couponNames[0] = "不使用优惠券";
            int i = 1;
            for (Coupon coupon : coupons) {
                couponNames[i] = coupon.getName();
                i++;
            }
        } else {
            couponNames = new String[0];
        }
    }

    public void setSelectedCoupon(Coupon coupon) {
        this.selectedCoupon = coupon;
    }

    public Coupon getSelectedCoupon() {
        return selectedCoupon;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Unlike the other setters, this one redraws the list itself.
     */
    public void setBalance(long balance) {
        this.balance = balance;
        notifyDataSetChanged();
    }

    /**
     * While deliveryIndex is 0, it is returned only when the total is not -1, a balance is set and
     * the total fits within it. For example, balance 5000 with total 4800 gives 0, while total
     * 5200 or balance -1 gives NO_SELECTION. A non-zero deliveryIndex is returned whenever the
     * total is not -1.
     */
    public int getDeliveryIndex() {
        if (getTotalPrice2() != -1) {
            if (balance != -1 || deliveryIndex != 0) {
                if (balance == -1 || getTotalPrice2() <= balance || deliveryIndex != 0) {
                    return deliveryIndex;
                }
            }
        }
        return NO_SELECTION;
    }

    /**
     * Reaches the header only when row 0 is next rebuilt, because obtainView passes consignee to a
     * newly created address view.
     */
    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    /**
     * Returns the live map, which the delivery dialog and the remark watcher keep writing into.
     */
    public Map<String, COrder> getOrders() {
        return orders;
    }

    public void setOrderCreated(boolean orderCreated) {
        this.orderCreated = orderCreated;
    }

    /**
     * Swaps the map reference, so rows bound afterwards read and write the new map. No redraw is
     * triggered here.
     */
    public void setOrders(Map<String, COrder> orders) {
        this.orders = orders;
    }

    @Override
    public int getDataCount() {
        // One extra row for the address header at position 0, so item i is shown at position i +
        // 1.
        return super.getDataCount() + 1;
    }

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        View view;

        // Position 0 always gets a newly created address view, never a recycled one, filled from
        // the adapter's current state.
        if (position == VIEW_TYPE_ADDRESS) {
            SettlementAddressView settlementAddressView = new SettlementAddressView(parent.getContext());
            view = settlementAddressView;
            settlementAddressView.setData(listener, groupId, activityId, shopId, timestamp, readOnly);
            settlementAddressView.setConsigneeDisplayType(consigneeDisplayType);
            settlementAddressView.setConsignee(consignee);
            settlementAddressView.setCOrders(orders);
            settlementAddressView.refreshViews();
        } else {
            ViewHolder holder;
            // A convertView with no tag, such as a former address header, is not reused as a goods
            // row, so a new cell is inflated instead.
            if (convertView == null || convertView.getTag() == null) {
                view = inflateView(parent, R.layout.list_cell_settlement_cart_item);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            holder.bigSplit.setVisibility(View.VISIBLE);
            // Goods rows are offset by the header: adapter position p shows items[p - 1].
            SCGoodsItem cartItem = (SCGoodsItem) items.get(position - 1);
            SCGoodsItem nextCartItem = null;
            SCGoodsItem preItem = null;
            // preItem is the item above (items[p - 2]). The shop header is hidden when that item
            // has the same shop id, so the header appears once per run of items from one shop.
            if (position - 2 >= 0 && position - 2 < items.size()) {
                preItem = (SCGoodsItem) items.get(position - 2);
            }
            if (preItem != null && preItem.getShopId() == cartItem.getShopId()) {//和上一个为同一ID
                holder.lyShop.setVisibility(View.GONE);
            } else {
                holder.lyShop.setVisibility(View.VISIBLE);
            }
            // The current item is items[p - 1], so items[p] is the next one. For the last item
            // this bound check leaves nextCartItem null.
            if (position >= 0 && position < items.size()) {
                nextCartItem = (SCGoodsItem) items.get(position);
            }
            // Example with A(shop 1, logistics 5), B(shop 1, logistics 5), C(shop 1, logistics 6),
            // D(shop 2, logistics 7). A hides delivery, total and message. B shows delivery and
            // total only. C and D show all three. So the last row of a logistics group carries its
            // delivery line and total, and the message row appears only where the next item is
            // from another shop.
            if (nextCartItem != null && nextCartItem.getShopId() == cartItem.getShopId()) {
                if (nextCartItem.getLogistics().getId() == cartItem.getLogistics().getId()) {//和后一个属于同一个卖家的物流信息，同一组
                    holder.rlDeliver.setVisibility(View.GONE);
                    holder.rlTotal.setVisibility(View.GONE);
                    holder.msgContainer.setVisibility(View.GONE);
                } else {//和后一个属于同一个卖家的物流信息，不同组
                    holder.rlDeliver.setVisibility(View.VISIBLE);
                    holder.rlTotal.setVisibility(View.VISIBLE);
                    holder.msgContainer.setVisibility(View.GONE);
                }
            } else {//和后一个属于不同卖家
                holder.rlTotal.setVisibility(View.VISIBLE);
                holder.rlDeliver.setVisibility(View.VISIBLE);
                holder.msgContainer.setVisibility(View.VISIBLE);
            }
            holder.shopName.setText(cartItem.getShop().getName());
            holder.icon.setImageURI(Uri.parse(ImageUrls.thumb300(cartItem.getThumbnail())));


            holder.name.setText(cartItem.getTitle());
            holder.price.setText(PriceFormat.formatYuan(cartItem.getPrice()));

            holder.num.setText("X" + cartItem.getQuantity());
            // The coupon line is hidden on every goods row.
            holder.couponPrice.setVisibility(View.GONE);
            // The total comes from the order keyed by this item's logistics id, so all rows of one
            // group show the same figure.
            holder.totalPrice.setText(PriceFormat.formatYuan(orders.get(cartItem.getLogistics().getId() + "").getGoodsPriceAndDeliverPrice()));
            holder.spec.setText(cartItem.getSpecInfo());

            // The current delivery type selects the fee from the item's fee map, and a zero fee
            // shows the free-shipping label instead of an amount. An empty type clears the text. A
            // code other than the three handled sets no text at all.
            String deliverType = cartItem.getLogistics().getDeliverType();
            if (!TextUtils.isEmpty(deliverType)) {
                int price = cartItem.getLogistics().getDeliveryFee().get(deliverType);
                if ("10".equals(deliverType)) {
                    holder.delivery.setText("快递 " + (price == 0 ? "包邮" : PriceFormat.formatAmount(price) + "元"));
                } else if ("20".equals(deliverType)) {
                    holder.delivery.setText("EMS " + (price == 0 ? "包邮" : PriceFormat.formatAmount(price) + "元"));
                } else if ("30".equals(deliverType)) {
                    holder.delivery.setText("平邮 " + (price == 0 ? "包邮" : PriceFormat.formatAmount(price) + "元"));

                }
            } else {
                holder.delivery.setText("");
            }
            // Captured so the dialog callback can update this row's label directly.
            final TextView deliveryView = holder.delivery;

            holder.rlDeliver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Once the order is created, the delivery choice is locked and only a toast is
                    // shown.
                    if (orderCreated) {
                        Application.showToastShort("您的订单已经创建，请尽快完成付款哦~");
                    } else {
                        String deliveryType = cartItem.getLogistics().getDeliverType();
                        if (!TextUtils.isEmpty(deliveryType)) {
                            Map<String, Integer> selectDeliveryFee = cartItem.getLogistics().getDeliveryFee();
                            String[] deliveryArray = new String[selectDeliveryFee.size()];
                            final String[] deliveryTypeArray = new String[selectDeliveryFee.size()];
                            int index = 0;
                            int checkedIndex = -1;//获取刚打开dialog，应该显示的选中项的index
                            // Options follow the fee map's key order. checkedIndex stays -1 if the
                            // current type is not a key, so the dialog opens with nothing checked.
                            // deliveryTypeArray keeps the codes in the same order, so a chosen
                            // index maps back to its code.
                            for (String deliveryType1 : selectDeliveryFee.keySet()) {

                                if (deliveryType1.equals(deliveryType)) {
                                    checkedIndex = index;
                                }

                                deliveryTypeArray[index] = deliveryType1;
                                int price = cartItem.getLogistics().getDeliveryFee().get(deliveryType1);
                                if ("10".equals(deliveryType1)) {
                                    deliveryArray[index] = "快递 " + (price == 0 ? "包邮" : PriceFormat.formatAmount(price) + "元");
                                } else if ("20".equals(deliveryType1)) {
                                    deliveryArray[index] = "EMS " + (price == 0 ? "包邮" : PriceFormat.formatAmount(price) + "元");
                                } else if ("30".equals(deliveryType1)) {
                                    deliveryArray[index] = "平邮 " + (price == 0 ? "包邮" : PriceFormat.formatAmount(price) + "元");
                                }

                                index++;
                            }
                            new CustomDialog.Builder(v.getContext())
                                    .setTitle("运费")
                                    .setSingleChoiceItems(deliveryArray, checkedIndex, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The choice is written in three places: the item's
                                            // logistics, and the order's delivery type (the code
                                            // parsed as an Integer) and fee. The listener runs
                                            // after these writes, so anything it reads from orders
                                            // already holds the new choice, and the redraw then
                                            // refreshes the group totals.
                                            cartItem.getLogistics().setDeliverType(deliveryTypeArray[which]);
                                            orders.get(cartItem.getLogistics().getId() + "").setDeliveryType(Integer.valueOf(deliveryTypeArray[which]));
                                            orders.get(cartItem.getLogistics().getId() + "").setDeliverFee(cartItem.getLogistics().getDeliveryFee().get(deliveryTypeArray[which]));
                                            deliveryView.setText(deliveryArray[which]);
                                            dialog.dismiss();
                                            if (listener != null) {
                                                listener.onSelectDeliveryChanged();
                                            }
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        }
                    }
                }
            });

            // A new message layout is inflated on every bind. The TextWatcher from an earlier
            // binding of this recycled row therefore leaves with its old EditText instead of
            // writing into a different item.
            holder.msgContainer.removeAllViews();
            LinearLayout msgLayout = (LinearLayout) inflateView(parent, R.layout.item_settlement_message);
            final EditText editText = (EditText) msgLayout.findViewById(R.id.et_message);
            RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.msgContainer.addView(msgLayout, fillParams);

            // The text is set before the watcher is attached, so restoring the saved message does
            // not write it back.
            editText.setText(cartItem.getMessage());
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Records the touched item's index so the matching field can take focus again
                    // after the next rebind. Returning false lets the EditText still handle the
                    // touch.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        focusedPosition = position - 1;
                    }
                    return false;
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change stores the text on the item and as the remark of the order for
                    // its logistics id.
                    cartItem.setMessage(s.toString());
                    orders.get(cartItem.getLogistics().getId() + "").setRemark(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Every rebuilt field starts unfocused, and only the field for the recorded item index
            // asks for focus again. This is needed because each bind replaces the EditText that
            // held focus.
            editText.clearFocus();
            if (focusedPosition != -1 && focusedPosition == position - 1) {
                editText.requestFocus();
            }
        }
        return view;
    }

    /**
     * Left empty, and createViewHolder returns null: goods and header rows are built entirely in
     * obtainView.
     */
    @Override
    public void bindViewHolder(int viewType, BaseListAdapter.ViewHolder holder, int position, Object item) {

    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        return null;
    }

    /**
     * Extends the address header's listener, so one object serves both the header and delivery
     * changes.
     */
    public interface SettlementCenterListener extends SettlementAddressView.AddressListener {

        /**
         * Called after a delivery choice has been written into orders and the row label updated,
         * just before the list redraws.
         */
        public void onSelectDeliveryChanged();
    }

    /**
     * Stored as the cell view's tag for reuse. Its fields are filled by ButterKnife.bind, which
     * fails at once if the layout lacks one of these ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_shop_name)TextView shopName;
        @BindView(R.id.ly_shop)View lyShop;
        @BindView(R.id.iv_icon)SimpleDraweeView icon;
        @BindView(R.id.tv_name)TextView name;
        @BindView(R.id.tv_price)TextView price;
        @BindView(R.id.tv_spec)TextView spec;
        @BindView(R.id.tv_num)TextView num;
        @BindView(R.id.rl_deliver)View rlDeliver;
        @BindView(R.id.rl_total)View rlTotal;
        @BindView(R.id.big_split)View bigSplit;
        @BindView(R.id.tv_delivery)TextView delivery;
        @BindView(R.id.tv_total_price)TextView totalPrice;
        @BindView(R.id.rl_message)RelativeLayout msgContainer;
        @BindView(R.id.tv_coupon_price)TextView couponPrice;//优惠券

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
