/*
 * Shows a list of background image URLs as equal-height thumbnails and marks the URL equal to the
 * one passed at construction. Each holder's image height is set once, when the holder is created.
 * Binding loads a thumbnail, toggles the marker and hands the row view and position to the base
 * adapter's notifyItemClick.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class ShopTemplateTopBgListAdapter extends RecyclerBaseAdapter<ShopTemplateTopBgListAdapter.ViewHolder, String> {
    static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.iv_select)
        View select;

        public ViewHolder(int type, View itemView) {
            super(type, itemView);
        }
    }

    private String current;
    private int height;

    /**
     * Compared with equals against each item; no setter exists, so it stays fixed for the
     * adapter's life, and a null value marks nothing.
     */
    public ShopTemplateTopBgListAdapter(String current) {
        this.current = current;
        // One third of the screen width minus 4dp; e.g. 1080px at 3x density gives 360 - 12 = 348.
        height = (int) (InputUtils.getScreenWidth() / 3f - InputUtils.dpToPx(4.0F));
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int type) {
        ViewHolder holder = new ViewHolder(type, getConvertView(parent, R.layout.list_cell_shop_template_top_bg));
        RelativeLayout.LayoutParams pm = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        pm.height = height;

        return holder;
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, String item) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb200(item)));
        // INVISIBLE keeps the marker's space in the layout whether or not it shows; items must be
        // non-null for the equals call.
        holder.select.setVisibility(item.equals(current) ? View.VISIBLE : View.INVISIBLE);
        notifyItemClick(holder.itemView, position);
    }
}
