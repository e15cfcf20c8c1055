/*
 * Lists followed shops in a BaseListAdapter, and each row shows the shop logo, the shop name and a
 * relative time. The showCreateTime flag is set in the constructor, can be changed through
 * setShowCreateTime, and picks which timestamp the rows show. Changing the flag does not itself
 * refresh the list.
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
import com.m1248.android.vendor.format.DateFormatter;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.materialV2.FollowMaterialShop;
import com.midatia.common.base.BaseListAdapter;

public class FollowMaterialShopAdapter extends BaseListAdapter<FollowMaterialShop,FollowMaterialShopAdapter.ViewHolder> {
    private boolean showCreateTime;
    public FollowMaterialShopAdapter(boolean showCreateTime) {
        this.showCreateTime = showCreateTime;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int action, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_material_follow_shop), viewType);
    }

    @Override
    public void bindViewHolder(int type, ViewHolder holder, int pos, FollowMaterialShop item) {
        // item.getShop() is dereferenced twice, so each item must carry a shop; the logo is
        // requested at the shopLogo120 size.
        holder.avatar.setImageURI(Uri.parse(ImageUrls.shopLogo120(item.getShop().getLogo())));
        holder.name.setText(item.getShop().getName());
        if (showCreateTime) {
            String time = item.getCreateTime();
            holder.date.setText(DateFormatter.relativeTime(time));
        } else {
            // Without showCreateTime, the diary update time is preferred, and the creation time is
            // used when it is null or empty. For example, an empty diary time makes the row show
            // the creation time through DateFormatter.relativeTime.
            String time = item.getDiaryUpdateTime();
            if(TextUtils.isEmpty(time)){
                time = item.getCreateTime();
            }
            holder.date.setText(DateFormatter.relativeTime(time));
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_date)
        TextView date;
        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    public void setShowCreateTime(boolean showCreateTime) {
        this.showCreateTime = showCreateTime;
    }
}
