/*
 * Shows one row per shop conversation. Each row has the shop logo and name, an unread badge and,
 * when a latest message exists, its relative send time and notice title. Each row reads only its
 * own ShopMessage, and all rows share one layout.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.DateFormatter;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.ShopMessage;
import com.m1248.android.vendor.model.message.MessageNotice;
import com.midatia.common.base.BaseListAdapter;

public class ShopMessageAdapter extends BaseListAdapter<ShopMessage, ShopMessageAdapter.ViewHolder> {
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_message)
        TextView message;
        @BindView(R.id.tv_dot)
        TextView dot;

        public ViewHolder(View view, int type){
            super(view,type);
        }
    }
    @Override
    public void bindViewHolder(int type, ViewHolder holder, int position, ShopMessage shopMessage) {
        holder.avatar.setImageURI(Uri.parse(ImageUrls.shopLogo120(shopMessage.getLogo())));
        holder.name.setText(shopMessage.getName());
        // Counts above 99 are capped. For example, 150 shows "99+" and 12 shows "12".
        holder.dot.setText(shopMessage.getUnreadCount()>99?"99+":""+shopMessage.getUnreadCount());
        // INVISIBLE keeps the badge's space, unlike GONE, so the row does not shift when the count
        // drops to zero.
        holder.dot.setVisibility(shopMessage.getUnreadCount()>0?View.VISIBLE:View.INVISIBLE);
        // When there is no latest message, both fields are blanked so a recycled row does not keep
        // the previous text.
        if(shopMessage.getMessage()!=null) {
            holder.time.setText(DateFormatter.relativeTime(shopMessage.getMessage().getSendTime()));
            MessageNotice messageNotice = shopMessage.getMessage().toMessageNotice();
            // If the message cannot be turned into a notice, the row shows an empty line instead.
            holder.message.setText(messageNotice != null ? messageNotice.getTitle() : "");
        }else{
            holder.time.setText("");
            holder.message.setText("");
        }
    }

    @Override
    public ViewHolder createViewHolder(int type, int layoutId, ViewGroup parent) {
        // The layoutId argument is not used. The layout is fixed, and only type is passed on to
        // the holder.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_shop_mesage),type);
    }
}
