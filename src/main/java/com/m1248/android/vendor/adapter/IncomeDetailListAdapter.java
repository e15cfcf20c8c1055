/*
 * Renders income records as list rows. createViewHolder inflates the income-detail cell layout
 * into a ViewHolder. bindViewHolder casts the row's model to Income and passes it to bindIncome,
 * which fills the type label, date and formatted amount.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Income;
import com.midatia.common.base.BaseListAdapter;

public class IncomeDetailListAdapter extends BaseListAdapter {
    static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.tv_info)
        TextView info;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_date_time)
        TextView date;
        @BindView(R.id.tv_channel)
        TextView channel;

        public ViewHolder(View view, int position) {
            super(view, position);
        }
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        return createHolderPair(position, viewType, parent);
    }

    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder holder, int viewType, Object income) {
        // Both casts assume the holder came from createViewHolder and the list data holds Income
        // objects; anything else throws ClassCastException.
        bindIncome(position, (ViewHolder) holder, viewType, (Income) income);
    }

    public void bindIncome(int position, ViewHolder viewHolder, int viewType, Income income) {
        // Type codes 30, 40 and 50 each get their own label, and these are the same codes
        // IncomeDetailPager passes when it builds its filtered pages. Any other code, including 0,
        // shows the fallback label.
        switch (income.getType()){
            case 30:
                viewHolder.info.setText("自营订单入账");
                break;
            case 40:
                viewHolder.info.setText("代销订单入账");
                break;
            case 50:
                viewHolder.info.setText("奖励入账");
                break;
            default:
                viewHolder.info.setText("未知");
        }
        income.getChannel();
        viewHolder.date.setText(income.getStatTime());
        // The amount shown is the reward amount, turned into display text by
        // PriceFormat.formatYuan.
        viewHolder.price.setText(PriceFormat.formatYuan(income.getRewardAmount()));
    }

    public ViewHolder createHolderPair(int position, int viewType, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder(inflateView(parent,
                R.layout.list_cell_income_detail), position);
        return viewHolder;
    }
}
