/*
 * Shows a parcel's tracking history as a list: a header row at position 0, followed by one row per
 * track entry. setLogisticsResult or setDefaultAddress stores the data and calls
 * notifyDataSetChanged; getDataCount then reports the row count, and obtainView builds every row
 * itself. The header shows courier, tracking number, order number and consignee address from the
 * result, or only the default address when no result is set.
 */
package com.m1248.android.vendor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.api.result.GetLogisticsDetailResult;
import com.m1248.android.vendor.model.order.LogisticsTrack;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

public class LogisticsDetailAdapter extends BaseListAdapter {

    /**
     * Holds the views of a track row. The instance is stored as the row view's tag so that
     * recycled rows skip the view lookups.
     */
    static class ViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.dot_circle)
        ImageView dotCircle;
        @BindView(R.id.tv_desc)
        TextView desc;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.rl_split)
        View splitContent;
        @BindView(R.id.ly_content)
        View content;
        @BindView(R.id.container)
        View container;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private GetLogisticsDetailResult result;

    private String defaultAddress;

    @Override
    public int getDataCount() {
        // Example: a result with 3 tracks gives 4 rows, with the header at position 0 and tracks
        // at 1 to 3. With no result or no track list the count is 1, the header alone.
        if (result != null && result.getLogistics() != null && result.getLogistics().getTrackList() != null) {
            return result.getLogistics().getTrackList().size() + 1;
        }
        return 1;
    }

    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder holder, int viewType, Object model) {
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        return null;
    }


    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // The header is inflated anew on every call, never takes the convertView, and is never
            // given a tag.
            convertView = inflateView(parent, R.layout.list_cell_logistics_detail_header);
            TextView companyName = (TextView) convertView.findViewById(R.id.tv_company_name);
            TextView no = (TextView) convertView.findViewById(R.id.tv_no);
            TextView address = (TextView) convertView.findViewById(R.id.tv_address);
            TextView tvEmptyTip = (TextView) convertView.findViewById(R.id.tv_empty_tip);
            TextView tvOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
            TextView tvDeliver = (TextView) convertView.findViewById(R.id.tv_delivery_type);
            View lyCompany = convertView.findViewById(R.id.ly_company);
            View lyNo = convertView.findViewById(R.id.ly_no);
            View layoutDeliverType = convertView.findViewById(R.id.ly_deliver_type);
            // This branch expects getLogistics() and getOrder() to be non-null whenever a result
            // is set. The company row and the tracking-number row are each hidden when their text
            // is empty.
            if (result != null) {
                String companyNameString = result.getLogistics().getExpressName();
                if (TextUtils.isEmpty(companyNameString)) {
                    lyCompany.setVisibility(View.GONE);
                } else {
                    lyCompany.setVisibility(View.VISIBLE);
                    companyName.setText(companyNameString);
                }
                String noString = result.getLogistics().getExpressNumber();
                if (TextUtils.isEmpty(noString)) {
                    lyNo.setVisibility(View.GONE);
                } else {
                    lyNo.setVisibility(View.VISIBLE);
                    no.setText(noString);
                }
                tvOrderNo.setText(result.getOrder().getSerialNumber());
                // A click opens the order detail screen, and a long press copies the same serial
                // number, showing a toast only if the copy succeeded; returning true marks the
                // long press as consumed.
                tvOrderNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigator.goOrderDetail(v.getContext(), result.getOrder().getSerialNumber());
                    }
                });
                tvOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (InputUtils.copyToClipboard(result.getOrder().getSerialNumber())) {
                            Application.showToastShort("单号已复制到剪贴板");
                        }
                        return true;
                    }
                });
                address.setText(result.getOrder().getConsigneeInfo().toString());
                if (TextUtils.isEmpty(result.getLogistics().getExpressNumber())) {
                    tvDeliver.setText("无需物流");
                } else {
                    tvDeliver.setText("在线下单");
                }
                layoutDeliverType.setVisibility(View.VISIBLE);
            } else {
                lyNo.setVisibility(View.GONE);
                lyCompany.setVisibility(View.GONE);
                address.setText(defaultAddress);
                layoutDeliverType.setVisibility(View.GONE);
            }
            // The empty tip shows when there are no track rows, including when no result is set.
            if (getDataCount() <= 1) {
                tvEmptyTip.setVisibility(View.VISIBLE);
            } else {
                tvEmptyTip.setVisibility(View.GONE);
            }

        } else {
            ViewHolder mViewHolder = null;
            // A null tag means there is no view to recycle or the view is a header, which never
            // gets a tag, so a fresh track row is inflated; otherwise the tagged holder is reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = inflateView(parent, R.layout.list_cell_logistics_detail);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // Track rows are offset by one for the header, so position 2 reads track index 1. This
            // line runs only when getDataCount exceeded 1, which requires a non-null result with a
            // track list.
            LogisticsTrack trackList = result.getLogistics().getTrackList().get(position - 1);
            mViewHolder.desc.setText(trackList.getContext());
            mViewHolder.time.setText(trackList.getTime());
            // The first track row, at position 1, is marked with a different dot image from every
            // later row.
            if (position == 1) {
                mViewHolder.dotCircle.setImageResource(R.mipmap.logistics_item_dot);
            } else {
                mViewHolder.dotCircle.setImageResource(R.drawable.logistics_item_small_dark_dot);
            }
            //按内容高度调整布局
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // The height spec is UNSPECIFIED, and the width is unconstrained. The content's own
            // measured height is then applied to the container so the row fits its text.
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mViewHolder.content.measure(w, h);
            int height = mViewHolder.content.getMeasuredHeight();
            //更新container
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
            // New layout params are made on each bind, so the container's height follows this
            // row's measured content rather than a height left over from a recycled row.
            mViewHolder.container.setLayoutParams(param);

        }

        return convertView;
    }

    public void setLogisticsResult(GetLogisticsDetailResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public void setDefaultAddress(String address) {
        // Clearing the result drops all track rows: the count falls to 1 and the header takes the
        // default-address branch.
        result = null;
        defaultAddress = address;
        notifyDataSetChanged();
    }
}
