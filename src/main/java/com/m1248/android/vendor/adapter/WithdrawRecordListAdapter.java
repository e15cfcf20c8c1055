/*
 * Adapter that turns WithDraw records into list rows. Rows come from list_cell_withdraw_record,
 * and a Butterknife-bound ViewHolder supplies four TextViews. bindViewHolder fills in the date,
 * the balancing-type label, the status text and the formatted amount. The record's status code
 * selects the amount's colour. The helpers map numeric codes to labels and format server time
 * strings relative to today and yesterday.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.WithDraw;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.utils.DateUtils;

import java.util.Date;

public class WithdrawRecordListAdapter extends BaseListAdapter<WithDraw, WithdrawRecordListAdapter.ViewHolder> {


    @Override
    public void bindViewHolder(int position, WithdrawRecordListAdapter.ViewHolder holder, int viewType, WithDraw record) {
        // The server's creation time string is shown as received; neither date helper below is
        // applied to it.
        holder.datetime.setText(record.getCreateTime());
        // The numeric balancing type is turned into text by getBalancingTypeLabel before display.
        holder.to.setText(getBalancingTypeLabel(record.getBalancingType()));
        // Status 10 and 20 colour the amount main_light_green, 30 uses main_red, and any other
        // code uses text_light. The amount is always formatted with PriceFormat.formatYuan.
        switch (record.getStatus()) {
            case 10:
                holder.status.setText("");
                // The empty-string prefix converts formatYuan's result to a String for setText.
                holder.amount.setText("" + PriceFormat.formatYuan(record.getAmount()));
                // Resources.getColor(int) reads the colour from the TextView's own resources, so
                // no Context field is needed in the adapter.
                holder.amount.setTextColor(holder.amount.getResources().getColor(R.color.main_light_green));
                break;
            case 20:
                holder.status.setText("");
                holder.amount.setText("" + PriceFormat.formatYuan(record.getAmount()));
                holder.amount.setTextColor(holder.amount.getResources().getColor(R.color.main_light_green));
                break;
            case 30:
                holder.status.setText("");
                holder.amount.setText("" + PriceFormat.formatYuan(record.getAmount()));
                holder.amount.setTextColor(holder.amount.getResources().getColor(R.color.main_red));
                break;
            default:
                holder.status.setText("");
                holder.amount.setText("" + PriceFormat.formatYuan(record.getAmount()));
                holder.amount.setTextColor(holder.amount.getResources().getColor(R.color.text_light));
                break;
        }
    }

    private String getBalancingTypeLabel(int balancingType) {
        String label;
        // Codes 20 and 21 fall through to the same label; any code other than 10, 20, 21 or 30
        // takes the default branch.
        switch (balancingType) {
            case 10:
                label = "";
                break;
            case 20:
            case 21:
                label = "";
                break;
            case 30:
                label = "";
                break;
            default:
                label = "";
        }
        return label;
    }

    private String getStatusLabel(int status) {
        String label;
        // Maps the four status codes 10, 20, 30 and 40 to labels, with a default for any other
        // value.
        switch (status) {
            case 10:
                label = "";
                break;
            case 20:
                label = "";
                break;
            case 30:
                label = "";
                break;
            case 40:
                label = "";
                break;
            default:
                label = "";
        }
        return label;
    }

    private String formatRelativeTime(String serverTime) {
        Date date = DateUtils.parseDate(serverTime);
        // The parsed date is checked against today, then yesterday, and only if neither matches is
        // it formatted as a date. For example, a time from three days ago reaches the
        // formatDate(Date, pattern) branch.
        return DateUtils.isToday(date.getTime()) ? "" : (DateUtils.isYesterday(date.getTime()) ? "" : DateUtils.formatDate(date, ""));
    }

    private String formatDateTime(String serverTime) {
        Date date = DateUtils.parseDate(serverTime);
        // The today and yesterday branches format from the epoch milliseconds, while older dates
        // use the Date overload of formatDate.
        return DateUtils.isToday(date.getTime()) ? DateUtils.formatDate(date.getTime(), "") :
                (DateUtils.isYesterday(date.getTime()) ? DateUtils.formatDate(date.getTime(), "") : DateUtils.formatDate(date, ""));
    }

    @Override
    public WithdrawRecordListAdapter.ViewHolder createViewHolder(int itemViewType, int position, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_withdraw_record), 0);
    }

    /**
     * Fields are package-private so the ViewBinding class in the same package can assign and clear
     * them directly.
     */
    public static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_date_time)
        TextView datetime;
        @BindView(R.id.tv_amount)
        TextView amount;
        @BindView(R.id.tv_to)
        TextView to;
        @BindView(R.id.tv_status)
        TextView status;

        public ViewHolder(View convertView, int viewType) {
            super(convertView, viewType);
        }
    }
}
