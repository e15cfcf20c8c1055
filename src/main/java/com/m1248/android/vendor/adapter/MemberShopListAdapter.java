/*
 * Shows a list of shops with a logo and a name. Each item is cast to Shop and bound by bindShop
 * into a row inflated from list_cell_member_shop.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.shop.Shop;
import com.midatia.common.base.BaseListAdapter;

public class MemberShopListAdapter extends BaseListAdapter {
    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder holder, int viewType, Object o) {
        bindShop(position, (MemberShopListAdapter.ViewHolder) holder, viewType, (Shop) o);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        return createHolderPair(viewType, position, parent);
    }

    public static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_order_count)
        TextView orderCount;
        @BindView(R.id.tv_award)
        TextView awrard;
        @BindView(R.id.iv_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.tv_name)
        TextView name;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Only the avatar and the name are set here; orderCount and awrard are not touched.
     */
    public void bindShop(int position, ViewHolder holder, int viewType, Shop shop) {
        // Shop id 0 gets a bundled mipmap icon, loaded through a res scheme URI whose path is the
        // resource id, and keeps its name as it is. Any other id gets its logo URL and the name
        // with a fixed suffix appended.
        if(shop.getId()==0){
            Uri uri=new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.ic_weifenzu)).build();
            holder.avatar.setImageURI(uri);
            holder.name.setText(shop.getName());
        }else{
            holder.name.setText(shop.getName()+"代销团队");
            holder.avatar.setImageURI(Uri.parse(ImageUrls.shopLogo120(shop.getLogo())));
        }
    }

    /**
     * Uses view type 0 whatever viewType was requested.
     */
    public ViewHolder createHolderPair(int viewType, int position, ViewGroup context) {
        return new ViewHolder(inflateView(context, R.layout.list_cell_member_shop), 0);
    }
}
