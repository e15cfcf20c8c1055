/*
 * Shows one row per AccountBalance entry, with a formatted date and a money amount. The fee mode
 * fixed at construction decides which fee fields make up the amount. The list base class inflates
 * a row through createViewHolder, then fills it through bindViewHolder each time the row shows an
 * item.
 */
package com.m1248.android.vendor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.AccountBalance;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.utils.DateUtils;

public class AccountBalanceAdapter extends BaseListAdapter<AccountBalance, AccountBalanceAdapter.ViewHolder> {

    /**
     * 0 shows self plus affiliate fees, 1 only self fees and 2 only affiliate fees; any other
     * value sets no amount text, so a reused row keeps the text from its previous item.
     */
    private int feeMode;

    public AccountBalanceAdapter(int feeMode) {
        super();
        this.feeMode = feeMode;
    }

    @Override
    public void bindViewHolder(int listPosition, ViewHolder viewHolder, int position, AccountBalance bill) {
        // Prefers the update time and falls back to the create time when the update time is null
        // or empty.
        if(!TextUtils.isEmpty(bill.getUpdateTime())) {
            viewHolder.date.setText(DateUtils.formatDate(bill.getUpdateTime()));
        } else {
            viewHolder.date.setText(DateUtils.formatDate(bill.getCreateTime()));
        }
        switch(feeMode) {
            case 0:
                // Example: a day affiliate fee of 150 and a day self fee of 250 give
                // formatYuan(400).
                viewHolder.amount.setText(PriceFormat.formatYuan(bill.getDayAffiliateFee() + bill.getDaySelfFee()));
                break;
            case 1:
                viewHolder.amount.setText(PriceFormat.formatYuan(bill.getDaySelfFee()));
                break;
            case 2:
                viewHolder.amount.setText(PriceFormat.formatYuan(bill.getDayAffiliateFee()));
        }
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        View view = inflateView(parent, R.layout.list_cell_account_balance);
        return new ViewHolder(view, viewType);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.tv_date)
        TextView date;

        @BindView(R.id.tv_amount)
        TextView amount;

        public ViewHolder(View itemView, int listViewType) {
            super(itemView, listViewType);
        }

    }

}
