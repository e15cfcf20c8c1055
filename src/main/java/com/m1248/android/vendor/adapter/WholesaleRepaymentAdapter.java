/*
 * Lists owed OrderGoods and lets the user pick which ones to repay. Only items that have a pay
 * order number can be selected; the rest are drawn greyed out with an overlay. The selection lives
 * in selectedOrders. The caller reads it back as a total amount or as the pay order numbers, then
 * removes the paid items by those numbers. Selection checks use List.contains, which relies on
 * OrderGoods equality.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WholesaleRepaymentAdapter extends BaseListAdapter<OrderGoods, WholesaleRepaymentAdapter.ViewHolder>{

    /**
     * Selection is by object identity or equals on OrderGoods, so after new items are loaded
     * the old selection no longer matches and is cleared.
     */
    private List<OrderGoods> selectedOrders = new ArrayList<>(); // 选择中的分批需要付款的订单

    @Override
    public void setItems(List items) {
        selectedOrders.clear();
        super.setItems(items);
    }

    /**
     * Returns 0 when nothing is selected. For example, selected amounts of 1500 and 2500 give
     * 4000, in the same units that getAmount uses.
     */
    public long getTotalAmount(){
        long total = 0;
        for(OrderGoods order: selectedOrders){
            total += order.getAmount();
        }
        return total;
    }

    /**
     * An item with no pay order number is only removed from the selection, with no refresh. Any
     * other item flips between selected and not selected, then the list is redrawn.
     */
    public void toggleSelection(OrderGoods order){
        if(TextUtils.isEmpty(order.getPayOrderNumber())) {
            selectedOrders.remove(order);
        }else {
            if (selectedOrders.contains(order)) {
                selectedOrders.remove(order);
            } else {
                selectedOrders.add(order);
            }
            notifyDataSetChanged();
        }
    }

    public void selectAll(){
        // When some payable orders are not selected, this selects every payable order; when the selection
        // already covers the payable order count, it clears everything. The size >= 0 test is always true.
        if(selectedOrders.size() >= 0 && selectedOrders.size() < getDataCount() - countUnpaid()){
            selectedOrders.clear();
            for(OrderGoods order: getItems()){
                // 只选择有付款单号的订单
                if(!selectedOrders.contains(order) && !TextUtils.isEmpty(order.getPayOrderNumber()))
                    selectedOrders.add(order);
            }
        }else{
            selectedOrders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(int itemViewType, ViewHolder holder, int position, OrderGoods order) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(order.getThumbnail())));
        holder.title.setText(order.getTitle());
        // Items without a pay order number get a light title and the disable overlay. Both
        // branches set the colour and the overlay again, because holders are reused.
        if(TextUtils.isEmpty(order.getPayOrderNumber())){
            holder.title.setTextColor(holder.title.getResources().getColor(R.color.text_lightest));
            holder.disable.setVisibility(View.VISIBLE);
        }else {
            holder.title.setTextColor(holder.title.getResources().getColor(R.color.text_dark));
            holder.disable.setVisibility(View.GONE);
        }
        holder.price.setText("欠款:" + PriceFormat.formatAmount(order.getAmount())+"元");
        holder.time.setText(order.getCreateTime());
        // The check mark is set from the selection on every bind, so a reused holder never keeps
        // another row's state.
        if(selectedOrders.contains(order)){
            holder.check.setSelected(true);
        }else{
            holder.check.setSelected(false);
        }
    }

    @Override
    public ViewHolder createViewHolder(int itemViewType, int position, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_repayment), 0);
    }

    public boolean isAllSelected() {
        // Compares the selected count against the orders that have a pay order number. An empty
        // selection never counts as all selected.
        return selectedOrders.size() >0 && selectedOrders.size() >= items.size() - countUnpaid();
    }

    // 统计没有付款单号的订单数
    private int countUnpaid(){
        // Walks every item on each call, so the time taken grows with the list.
        int count = 0;
        for(OrderGoods order: items){
            if(TextUtils.isEmpty(order.getPayOrderNumber())){
                count++;
            }
        }
        return count;
    }

    public String[] getSelectedPayOrderNumbers() {
        // The numbers follow the order in which items were selected.
        String[] payOrderNumbers = new String[selectedOrders.size()];
        int i = 0;
        for(OrderGoods order: selectedOrders){
            payOrderNumbers[i++] = order.getPayOrderNumber();
        }
        return payOrderNumbers;
    }

    public boolean isSelected(OrderGoods repaymentOrder) {
        return selectedOrders.contains(repaymentOrder);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView check;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.disable)
        View disable;
        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }
    }

    public void removeByPayOrderNumbers(String[] payOrderNumbers) {
        // For each number, the first matching item is removed from items and the first matching
        // one from the selection. The break right after each remove ends that loop before its
        // iterator moves on over the changed list. A number with no match changes nothing.
        for(String number: payOrderNumbers){
            for(OrderGoods order: items){
                if(number.equals(order.getPayOrderNumber())) {
                    items.remove(order);
                    break;
                }
            }
            for(OrderGoods order: selectedOrders){
                if(number.equals(order.getPayOrderNumber())) {
                    selectedOrders.remove(order);
                    break;
                }
            }
        }
        // The list is redrawn once, after all numbers are handled.
        notifyDataSetChanged();
    }
}
