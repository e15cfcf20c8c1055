/*
 * Fills list rows for wholesale products (WholesaleProduct) on top of BaseListAdapter.
 * createViewHolder inflates list_cell_wholesale_product into a ViewHolder bound by its ViewBinding
 * class. bindViewHolder writes the thumbnail, title, price and per-member quantity. The price and
 * quantity come from the product's selected SKU when it has one. setSelectedPosition stores a
 * position and redraws all rows.
 */
package com.m1248.android.vendor.adapter.main;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.wholesale.WholesaleProduct;
import com.midatia.common.base.BaseListAdapter;

/**
 * 拼货批发列表
 */

public class WholesaleProductListAdapter extends BaseListAdapter<WholesaleProduct,WholesaleProductListAdapter.ViewHolder>{

    /**
     * Written by setSelectedPosition; bindViewHolder does not read it.
     */
    private int selectedPosition;

    @Override
    public void bindViewHolder(int position, final ViewHolder viewHolder, final int viewType, final WholesaleProduct wholesaleProduct){
        viewHolder.image.setImageURI(Uri.parse(ImageUrls.thumb300(wholesaleProduct.getProductMainThumbnail())));
        viewHolder.title.setText(wholesaleProduct.getTitle());
        // With a selected SKU the SKU price is shown, otherwise the product's market price.
        viewHolder.price.setText(PriceFormat.formatYuan(wholesaleProduct.getSelectedSKU() != null ? wholesaleProduct.getSelectedSKU().getPrice() : wholesaleProduct.getMarketPrice()));//售价
        // Without a selected SKU the quantity placeholder is filled with 0.
        viewHolder.unit.setText(viewHolder.unit.getResources().getString(R.string.wholesale_count_format,wholesaleProduct.getSelectedSKU() != null ? wholesaleProduct.getSelectedSKU().getLimitBuyQuantity() : 0));
        // Reset on every bind so the price text is visible and the priceWhat image hidden
        // regardless of the row's previous state.
        viewHolder.priceWhat.setVisibility(View.GONE);
        viewHolder.price.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        return createHolderPair(viewType, position, parent);
    }

    public ViewHolder createHolderPair(final int viewType, int position, ViewGroup parent){
        // One layout for all rows, with view type fixed at 0 whatever viewType was requested.
        ViewHolder viewHolder = new ViewHolder(inflateView(parent, R.layout.list_cell_wholesale_product), 0);
        return viewHolder;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // Triggers a rebind of every row.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; WholesaleProductListAdapter$ViewHolder_ViewBinding fills and clears
     * these fields.
     */
    public static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.btn_opt)
        TextView opt;
        @BindView(R.id.tv_unit)
        TextView unit;

        @BindView(R.id.iv_price_what)
        ImageView priceWhat;


        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }
    }
}
