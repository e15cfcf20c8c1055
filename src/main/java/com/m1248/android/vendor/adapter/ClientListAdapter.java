/*
 * Shows each client as an avatar, a display name and a consumption amount formatted as yuan.
 * updateMarkName lets a caller change one client's mark name in the adapter's items and redraw the
 * list. It avoids reloading the data.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.ClientInfo;
import com.midatia.common.base.BaseListAdapter;

public class ClientListAdapter extends BaseListAdapter<ClientInfo, ClientListAdapter.ViewHolder> {

    @Override
    public void bindViewHolder(int i, ViewHolder holder, int viewType, ClientInfo item) {
        holder.avatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(item.getAvatar())));
        // The name is taken from the first non-empty value of mark name, then nickname, then user
        // name. The user name is used even when empty. With an empty mark name and a nickname of
        // "Ann", the row shows "Ann".
        if (!TextUtils.isEmpty(item.getMarkName())) {
            holder.name.setText(item.getMarkName());
        } else if (!TextUtils.isEmpty(item.getNickName())) {
            holder.name.setText(item.getNickName());
        } else {
            holder.name.setText(item.getUserName());
        }
        holder.price.setText(PriceFormat.formatYuan(item.getConsumptionAmount()));
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int resId, ViewGroup parent) {
        // Every row uses view type 0, and resId is ignored.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_client), 0);
    }

    /**
     * Null input does nothing. Otherwise only the first item with an equal user id gets the new
     * mark name, then the whole list is redrawn. If no item matches, nothing changes and nothing
     * is redrawn.
     */
    public void updateMarkName(ClientInfo clientInfo) {
        if (clientInfo == null){
            return;
        }
        for (ClientInfo info:items){
            if (info.getUserId() == clientInfo.getUserId()){
                info.setMarkName(clientInfo.getMarkName());
                notifyDataSetChanged();
                return;
            }
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_price)
        TextView price;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }
}
