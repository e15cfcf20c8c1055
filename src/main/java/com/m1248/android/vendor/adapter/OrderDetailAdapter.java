/*
 * Renders one order's detail screen as a list of rows. Position 0 is a header with the status, the
 * newest logistics entry, the consignee and the shop. Next comes one goods row per product, and
 * the last position is a footer with totals, fees, the order number, times, shipping and payment.
 * setOrderDetail stores the order and refreshes, after which getDataCount reports two rows plus
 * the product count and obtainView picks the row type from the position. Goods rows check whether
 * the current user is the buyer or the seller to decide which refund, group-buy and wholesale
 * buttons appear, and clicks go to the OrderDetailListener or to AppNavigator.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.api.result.GetOrderDetailResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.utils.DateUtils;
import com.midatia.common.kit.util.InputUtils;

import java.util.Calendar;
import java.util.Iterator;

public class OrderDetailAdapter extends BaseListAdapter {

    /**
     * Null until setOrderDetail is called; every row reads it directly.
     */
    private GetOrderDetailResult orderDetail;
    /**
     * May be null; each callback site checks it before calling.
     */
    private OrderDetailListener listener;

    public OrderDetailAdapter(OrderDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Header plus footer plus one row per product, so a list of 3 products gives 5 rows. Before
     * any order is set, the base class decides the count.
     */
    @Override
    public int getDataCount() {
        if (orderDetail != null) {
            return 2 + orderDetail.getProductList().size();
        } else {
            return super.getDataCount();
        }
    }

    /**
     * Inflates a fresh view on every call instead of reusing convertView, since the three row
     * types use different layouts. Position 0 is the header, getCount() - 1 is the footer, and
     * anything between maps to product index position - 1. With an empty product list the count is
     * 2, so position 1 is the footer. Every branch reads orderDetail without a null check, so this
     * is meant to run only after setOrderDetail.
     */
    @Override
    protected View obtainView(final int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            convertView = inflateView(parent, R.layout.list_cell_order_detail_header);
            final TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            TextView tvSubStatus = (TextView) convertView.findViewById(R.id.tv_sub_status);
            ImageView ivStatus = (ImageView) convertView.findViewById(R.id.iv_status);
            TextView tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tvLogisticsEmpty = (TextView) convertView.findViewById(R.id.tv_log_empty);
            View lyLogisticsInfo = convertView.findViewById(R.id.rl_logistics);

            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvTel = (TextView) convertView.findViewById(R.id.tv_tel);
            TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            TextView tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);

            // Fills the status label and icon and hides the sub-status line.
            bindStatus(tvStatus, tvSubStatus, ivStatus);

            // Only the first track entry is shown. With no logistics object or an empty track
            // list, the placeholder text replaces the whole logistics block.
            if (orderDetail.getLogistics() != null && orderDetail.getLogistics().getTrackList() != null && orderDetail.getLogistics().getTrackList().size() > 0) {
                tvDesc.setText(orderDetail.getLogistics().getTrackList().get(0).getContext());
                tvTime.setText(orderDetail.getLogistics().getTrackList().get(0).getTime());
                tvLogisticsEmpty.setVisibility(View.GONE);
                lyLogisticsInfo.setVisibility(View.VISIBLE);
            } else {
                tvLogisticsEmpty.setVisibility(View.VISIBLE);
                lyLogisticsInfo.setVisibility(View.GONE);
            }

            tvName.setText(orderDetail.getOrder().getConsigneeInfo().getName());
            tvTel.setText(orderDetail.getOrder().getConsigneeInfo().getMobile());
            tvAddress.setText(orderDetail.getOrder().getConsigneeInfo().getFormatAddress());
            tvShopName.setText(orderDetail.getOrder().getShopName());

            // The logistics block gets its click even when hidden. The navigator receives the
            // serial number, whether a carrier order number is non-empty, and the consignee's
            // toString text.
            convertView.findViewById(R.id.rl_logistics).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    AppNavigator.goLogisticsDetailFull(v.getContext(),
                            orderDetail.getOrder().getSerialNumber(), !TextUtils.isEmpty(orderDetail.getOrder().getLogisticsOrderNumber()),orderDetail.getOrder().getConsigneeInfo().toString());
                }
            });

        } else if (getCount() - 1 == position) {
            convertView = inflateView(parent, R.layout.list_cell_order_detail_info);
            TextView tvDelivery = (TextView) convertView.findViewById(R.id.tv_delivery);
            TextView tvRealPrice = (TextView) convertView.findViewById(R.id.tv_real_price);

            TextView tvOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
            TextView tvOrderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
            TextView tvPayType = (TextView) convertView.findViewById(R.id.tv_pay_type);
            TextView tvPayTime = (TextView) convertView.findViewById(R.id.tv_pay_time);
            TextView tvGrouponTime = (TextView) convertView.findViewById(R.id.tv_groupon_time);
            TextView tvSendTime = (TextView) convertView.findViewById(R.id.tv_send_time);
            TextView tvSendType = (TextView) convertView.findViewById(R.id.tv_send_type);
            TextView tvSendNumber = (TextView) convertView.findViewById(R.id.tv_send_number);
            TextView tvTotalQuantity = (TextView) convertView.findViewById(R.id.tv_product_count);
            View tvCopy = convertView.findViewById(R.id.tv_copy_order);
            // The sum of all product quantities from getTotalQuantity; for example, quantities 3
            // and 1 give 4.
            tvTotalQuantity.setText("共计" + getTotalQuantity() + "件商品");
            View lyCoupon = convertView.findViewById(R.id.ly_coupon);
            TextView tvCoupon = (TextView) convertView.findViewById(R.id.tv_coupon);
            // The coupon row appears only for a positive discount and is shown with a leading
            // minus sign; a zero or negative discount hides it.
            if (orderDetail.getOrder().getDiscountAmount() > 0) {
                lyCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("-" + PriceFormat.formatYuan(orderDetail.getOrder().getDiscountAmount()));
            } else {
                lyCoupon.setVisibility(View.GONE);
            }

            View lyRemark = convertView.findViewById(R.id.ly_remark);
            TextView tvRemarkValue = (TextView) convertView.findViewById(R.id.tv_remark);
            // The remark row shows only when the buyer remark is non-empty.
            if (!TextUtils.isEmpty(orderDetail.getOrder().getBuyerRemark())) {
                lyRemark.setVisibility(View.VISIBLE);
                tvRemarkValue.setText(orderDetail.getOrder().getBuyerRemark());
            } else {
                lyRemark.setVisibility(View.GONE);
            }

            View lyToUse = convertView.findViewById(R.id.ly_to_use);
            TextView tvToUse = (TextView) convertView.findViewById(R.id.tv_to_use);
            // The to-use row is always hidden in this adapter.
            lyToUse.setVisibility(View.GONE);


            tvDelivery.setText(PriceFormat.formatYuan(orderDetail.getOrder().getLogisticsFee()));
            tvRealPrice.setText(PriceFormat.formatYuan(orderDetail.getOrder().getAmount()));
            tvOrderNo.setText("订单编号：" + orderDetail.getOrder().getSerialNumber());
            tvOrderTime.setText("创建时间：" + orderDetail.getOrder().getCreateTime());

            // Long-pressing the order number and tapping the copy button both copy the serial
            // number, and the toast appears only when copyToClipboard reports success. Returning
            // true consumes the long press, so no click follows it.
            tvOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    if (InputUtils.copyToClipboard(orderDetail.getOrder().getSerialNumber())) {
                        Application.showToastShort("单号已复制到剪贴板");
                    }
                    return true;
                }
            });
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (InputUtils.copyToClipboard(orderDetail.getOrder().getSerialNumber())) {
                        Application.showToastShort("单号已复制到剪贴板");
                    }
                }
            });

            // The group-buy time line is always hidden, while the delivery time line shows only
            // when a delivery time string is present.
            tvGrouponTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail.getOrder().getDeliverTime())) {
                tvSendTime.setVisibility(View.VISIBLE);
                tvSendTime.setText("发货时间：" + orderDetail.getOrder().getDeliverTime());
            } else {
                tvSendTime.setVisibility(View.GONE);
            }

            // The carrier name and number each fall back to a placeholder when empty, but both
            // lines hide when there is no logistics object at all.
            if (orderDetail.getLogistics() != null) {
                tvSendType.setVisibility(View.VISIBLE);
                tvSendNumber.setVisibility(View.VISIBLE);
                tvSendType.setText("快递方式：" + (!TextUtils.isEmpty(orderDetail.getLogistics().getExpressName()) ? orderDetail.getLogistics().getExpressName() : "暂无"));
                tvSendNumber.setText("运单编号：" + (!TextUtils.isEmpty(orderDetail.getLogistics().getExpressNumber()) ? orderDetail.getLogistics().getExpressNumber() : "暂无"));
            } else {
                tvSendType.setVisibility(View.GONE);
                tvSendNumber.setVisibility(View.GONE);
            }

            // Only pay types 10, 20, 30 and 40 have a label; any other value hides the line.
            tvPayType.setVisibility(View.VISIBLE);
            switch (orderDetail.getOrder().getPayType()) {
                case 10:
                    tvPayType.setText("支付方式：优付钱包");
                    break;
                case 20:
                    tvPayType.setText("支付方式：支付宝");
                    break;
                case 30:
                    tvPayType.setText("支付方式：微信钱包");
                    break;
                case 40:
                    tvPayType.setText("支付方式：可赊账额度");
                    break;
                default:
                    tvPayType.setVisibility(View.GONE);
                    break;
            }

            // The pay time line is shown only when a pay time string is present.
            if (!TextUtils.isEmpty(orderDetail.getOrder().getPayTime())) {
                tvPayTime.setText("支付时间：" + orderDetail.getOrder().getPayTime());
                tvPayTime.setVisibility(View.VISIBLE);
            } else {
                tvPayTime.setVisibility(View.GONE);
            }
        } else {
            convertView = inflateView(parent, R.layout.list_cell_order_detail_goods);
            SimpleDraweeView ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_icon);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            TextView tvSpec = (TextView) convertView.findViewById(R.id.tv_spec);
            TextView tvCount = (TextView) convertView.findViewById(R.id.tv_count);

            // Goods rows sit between the header and the footer, so position 1 is the first
            // product.
            final OrderGoods goods = orderDetail.getProductList().get(position - 1);
            // The thumbnail URL goes through ImageUrls.thumb150Fallback before it is parsed for
            // the image view.
            ivIcon.setImageURI(Uri.parse(ImageUrls.thumb150Fallback(goods.getThumbnail())));
            tvName.setText(goods.getTitle());
            tvPrice.setText(PriceFormat.formatYuan(goods.getPrice()));
            tvSpec.setText(goods.getSpecInfo());
            tvCount.setText("X" + goods.getQuantity());

            TextView tvRefundBtn = (TextView) convertView.findViewById(R.id.btn_refund);
            // Starts hidden and enabled so each branch below only has to turn it on or disable it.
            tvRefundBtn.setVisibility(View.GONE);
            tvRefundBtn.setEnabled(true);


            // In the buyer's view, refund statuses 10 to 40 with a refund record show the detail
            // label. Status 0 shows the apply label only while the order status is 20 or 30. Any
            // other combination leaves the button hidden.
            if (orderDetail.getOrder().getBuyerId() == Application.getUID()) {
                switch (goods.getRefundStatus()) {
                    case 10:
                    case 20:
                    case 30:
                    case 40://退款状态
                        if (goods.getRefund() != null) {
                            tvRefundBtn.setVisibility(View.VISIBLE);
                            tvRefundBtn.setText("退款详情");
                        }
                        break;
                    case 0:
                        //allow refund
                        if (orderDetail.getOrder().getStatus() == 30 || orderDetail.getOrder().getStatus() == 20) {
                            tvRefundBtn.setVisibility(View.VISIBLE);
                            tvRefundBtn.setText("申请退款");
                        }
                        break;
                }

                // The click rereads the goods' refund status: 10 to 40 go to onClickEditRefund and
                // anything else goes to onClickRefund. If the listener is null, nothing happens.
                tvRefundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (goods.getRefundStatus() == 10 || goods.getRefundStatus() == 20 || goods.getRefundStatus() == 30 || goods.getRefundStatus() == 40) {
                            if (listener != null) {
                                listener.onClickEditRefund(orderDetail, goods);
                            }
                        } else {
                            if (listener != null) {
                                listener.onClickRefund(orderDetail, goods);
                            }
                        }
                    }
                });
            } else {
                // In the non-buyer view, statuses 10, 20 and 30 with a refund record show a state
                // label. Only the seller gets a click, which calls onSellerRefund; anyone else
                // sees a disabled button without a listener. Status 40, 0 and any other value
                // leave the button hidden.
                switch (goods.getRefundStatus()) {
                    case 10:
                        if(goods.getRefund()!=null) {
                        tvRefundBtn.setVisibility(View.VISIBLE);
                        tvRefundBtn.setText("退款待处理");
                        if (orderDetail.getOrder().getSellerId() == Application.getUID()) {
                            tvRefundBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    if (listener != null) {
                                        listener.onSellerRefund(goods);
                                    }
                                }
                            });
                        } else {
                            tvRefundBtn.setOnClickListener(null);
                            tvRefundBtn.setEnabled(false);
                        }
                        }
                        break;
                    case 20:
                        if(goods.getRefund()!=null) {
                        tvRefundBtn.setVisibility(View.VISIBLE);
                        tvRefundBtn.setText("拒绝退款");
                        if (orderDetail.getOrder().getSellerId() == Application.getUID()) {
                            tvRefundBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    if (listener != null) {
                                        listener.onSellerRefund(goods);
                                    }
                                }
                            });
                        } else {
                            tvRefundBtn.setOnClickListener(null);
                            tvRefundBtn.setEnabled(false);
                        }
                        }
                        break;
                    case 30:
                        if(goods.getRefund()!=null) {
                        tvRefundBtn.setVisibility(View.VISIBLE);
                        tvRefundBtn.setText("退款成功");
                        if (orderDetail.getOrder().getSellerId() == Application.getUID()) {
                            tvRefundBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    if (listener != null) {
                                        listener.onSellerRefund(goods);
                                    }
                                }
                            });
                        } else {
                            tvRefundBtn.setOnClickListener(null);
                            tvRefundBtn.setEnabled(false);
                        }
                        }
                        break;
                    case 0:
                    default:
                        break;
                }
            }

            TextView tvGroupon = (TextView) convertView.findViewById(R.id.btn_groupon_detail);
            tvGroupon.setVisibility(View.GONE);

            // The button appears only with a nonzero group-buy team id. On click, a nonzero
            // presale team id takes precedence, and the chosen id is formatted into the web page
            // address that the navigator opens.
            if (orderDetail.getOrder().getGroupbuyTeamId() != 0) {
                tvGroupon.setVisibility(View.VISIBLE);
                tvGroupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if(orderDetail.getOrder().getPresaleTeamId()!=0){
                            AppNavigator.goWebView(v.getContext(), "", String.format("http://m.shop.example/presale/teamDetail?id=%d", orderDetail.getOrder().getPresaleTeamId()));
                        }else if(orderDetail.getOrder().getGroupbuyTeamId()!=0){
                            AppNavigator.goWebView(v.getContext(), "", String.format("http://m.shop.example/groupbuy/teamDetail?id=%d", orderDetail.getOrder().getGroupbuyTeamId()));
                        }
                    }
                });
            }

            TextView tvWholesaleGoodsButton = (TextView) convertView.findViewById(R.id.btn_wholesale);
            // Only the buyer sees the wholesale button, and only when outId is positive and the
            // channel is 60, 61 or 70. The click then picks the navigator target for that channel,
            // passing the same outId.
            if (orderDetail.getOrder().getBuyerId() == Application.getUID()) {
                tvWholesaleGoodsButton.setVisibility(orderDetail.getOrder().getOutId() > 0 && (
                        orderDetail.getOrder().getChannel() == 70 ||
                                orderDetail.getOrder().getChannel() == 60 ||
                                orderDetail.getOrder().getChannel() == 61
                ) ? View.VISIBLE : View.GONE);//show wholesale button
                tvWholesaleGoodsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (orderDetail.getOrder().getChannel()) {
                            case 60:
                                AppNavigator.goWholesaleProductDetailOutId(v.getContext(), orderDetail.getOrder().getOutId());
                                break;
                            case 70:
                                AppNavigator.goWholesaleTeamDetailOutTid(v.getContext(), orderDetail.getOrder().getOutId());
                                break;
                            case 61:
                                AppNavigator.goWholesaleProductDetailOutId2(v.getContext(), orderDetail.getOrder().getOutId());
                                break;
                        }
                    }
                });
            } else {
                tvWholesaleGoodsButton.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Left empty because every row of this adapter is built and bound in obtainView.
     */
    @Override
    public void bindViewHolder(int position, ViewHolder holder, int viewType, Object o) {

    }

    /**
     * Returns null because rows come from obtainView rather than from holders.
     */
    @Override
    public ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        return null;
    }

    /**
     * Adds up getQuantity over every product; an empty list gives 0.
     */
    private int getTotalQuantity() {
        int total = 0;
        Iterator<OrderGoods> ite = orderDetail.getProductList().iterator();
        while (ite.hasNext()) {
            OrderGoods goods = ite.next();
            total += goods.getQuantity();
        }
        return total;
    }

    /**
     * Maps order statuses 10 through 60 to a label and an icon, with 50 and 60 sharing the same
     * icon. Any other status leaves the layout's defaults.
     */
    private void bindStatus(TextView tvStatus, TextView tvSubStatus, ImageView ivStatus) {
        tvSubStatus.setVisibility(View.GONE);
        switch (orderDetail.getOrder().getStatus()) {
            case 10:
                tvStatus.setText("待付款");
                ivStatus.setImageResource(R.mipmap.ic_order_status_dfk);
                break;
            case 20:
                tvStatus.setText("待发货");
                ivStatus.setImageResource(R.mipmap.ic_order_status_dfh);
                break;
            case 30:
                tvStatus.setText("待收货");
                ivStatus.setImageResource(R.mipmap.ic_order_status_dsh);
                break;
            case 40:
                tvStatus.setText("已完成");
                ivStatus.setImageResource(R.mipmap.ic_order_status_jycg);
                break;
            case 50:
                tvStatus.setText("已关闭");
                ivStatus.setImageResource(R.mipmap.ic_order_status_jysb);
                break;
            case 60:
                tvStatus.setText("退款中");
                ivStatus.setImageResource(R.mipmap.ic_order_status_jysb);
                break;
            default:
                break;
        }
    }

    // Time left until automatic receipt confirmation: the order's own confirm time, else 15 days after delivery
    private String getAutoConfirmCountdown() {
        // remain is the number of milliseconds until confirmation. It uses the explicit confirm
        // time if present, otherwise the delivery time plus 15 calendar days; with neither, no
        // countdown is returned.
        long remain = 0;
        if (!TextUtils.isEmpty(orderDetail.getOrder().getSystemConfirmTime())) {
            remain = DateUtils.parseDate(orderDetail.getOrder().getSystemConfirmTime()).getTime() - System.currentTimeMillis();
        } else {
            if (!TextUtils.isEmpty(orderDetail.getOrder().getDeliverTime())) {
                long time = DateUtils.parseDate(orderDetail.getOrder().getDeliverTime()).getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                calendar.add(Calendar.DATE, 15);
                remain = calendar.getTimeInMillis() - System.currentTimeMillis();
            } else {
                return null;
            }
        }
        // A deadline that has already passed yields null.
        if (remain <= 0) {
            return null;
        } else {
            long days = 0;
            // Days are split off only when more than 86400 seconds remain, so exactly one day is
            // reported as 24 hours.
            if (remain / 1000 > 86400) {
                days = remain / 1000 / 86400;
            }
            // For example, remain of 90061000 ms is 90061 s, giving days 1, hours (90061 - 86400)
            // / 3600 = 1, min (3661 - 3600) / 60 = 1 and seconds 1.
            long hours = (remain / 1000 - days * 86400) / 3600;
            long min = (remain / 1000 - days * 86400 - hours * 3600) / 60;
            long seconds = remain / 1000 - days * 86400 - hours * 3600 - min * 60;
            // Units are appended from largest to smallest, skipping zeros, and the text is
            // returned with its suffix as soon as a second nonzero unit is added, so the example
            // yields 1 day 1 hour. If fewer than two units are nonzero, such as 30 seconds alone
            // or exactly 2 days, the method falls through to null.
            StringBuffer buffer = new StringBuffer("还剩");
            if (days > 0) {
                buffer.append(days)
                        .append("天");
            }

            if (hours > 0) {
                buffer.append(hours)
                        .append("小时");
                if (days > 0) {
                    return buffer.append("自动确认")
                            .toString();
                }
            }

            if (min > 0) {
                buffer.append(min)
                        .append("分钟");
                if (hours > 0 || days > 0) {
                    return buffer.append("自动确认")
                            .toString();
                }
            }
            if (seconds > 0) {
                buffer.append(seconds)
                        .append("秒");
                if (min > 0 || hours > 0 || days > 0) {
                    return buffer.append("自动确认")
                            .toString();
                }
            }

            return null;
        }
    }

    /**
     * Replaces the order and refreshes, which switches getDataCount to two plus the product count
     * and rebuilds every row.
     */
    public void setOrderDetail(GetOrderDetailResult orderDetail) {
        this.orderDetail = orderDetail;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the goods-row buttons. onClickRefund and onClickEditRefund carry the whole
     * order plus the product, while onSellerRefund carries only the product.
     */
    public interface OrderDetailListener {
        void onClickService();

        void onClickRefund(GetOrderDetailResult orderDetailResult, OrderGoods orderGoods);

        void onClickEditRefund(GetOrderDetailResult orderDetailResult, OrderGoods orderGoods);

        void onSellerRefund(OrderGoods goods);
    }
}
