/*
 * Fills each goods row for the consignment screen with a thumbnail and a title. Goods with more
 * than one SKU get a per-SKU list of price rows, and others get a single price block. Each row
 * also has one action button: non-partner goods get "set consignment" and partner goods get "stop
 * consignment", and each forwards the item to the listener. The expanded state of a SKU list is
 * stored on the Goods item, not on the holder, so it survives recycling. Toggling it flips the
 * flag and redraws the whole list.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.SkuSpec;
import com.midatia.common.base.BaseListAdapter;

import java.util.List;

public class ConsignmentListAdapter extends BaseListAdapter<Goods, ConsignmentListAdapter.ViewHolder> {

    /**
     * May be null; each button click checks it before calling.
     */
    private ConsignmentActionListener listener;

    public ConsignmentListAdapter(ConsignmentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(int i, ViewHolder holder, int viewType, final Goods item) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(item.getMainThumbnail())));
        holder.title.setText(item.getTitle());
        final List<SkuSpec> skuList = item.getSkuList();

        // Recycled holders still contain the SKU rows of their previous item, so the container is
        // emptied before new rows are added.
        holder.lySpecContainer.removeAllViews();
        // A single SKU is shown in the plain price block, not as a list.
        if (skuList != null && skuList.size() > 1) {
            int index = 0;
            for (SkuSpec skuSpec : skuList) {
                // Inflated with no parent, so its layout parameters are supplied when it is added
                // below.
                View specItem = getInflater(holder.lySpecContainer.getContext()).inflate(R.layout.item_multi_spec_consignment, null);
                TextView orgPrice = (TextView) specItem.findViewById(R.id.tv_org_price);
                TextView tvSpec = (TextView) specItem.findViewById(R.id.tv_spec);
                TextView earnPrice = (TextView) specItem.findViewById(R.id.tv_earn_price);
                ImageView ivHowToEarn = (ImageView) specItem.findViewById(R.id.iv_what);

                // A "/" is appended so that the spec text reads as a prefix to the price that
                // follows.
                tvSpec.setText(item.getSpecInfo(skuSpec.getSkuSpecs(), true) + "/");
                orgPrice.setText(PriceFormat.formatYuan(skuSpec.getSkuPrice()));
                earnPrice.setText(PriceFormat.formatYuan(skuSpec.getProxyPrice()));
                // A proxy price of zero or less replaces the earn amount with the help icon.
                if (skuSpec.getProxyPrice() <= 0) {
                    ivHowToEarn.setVisibility(View.VISIBLE);
                    earnPrice.setVisibility(View.GONE);
                } else {
                    ivHowToEarn.setVisibility(View.GONE);
                    earnPrice.setVisibility(View.VISIBLE);
                }
                holder.lySpecContainer.addView(specItem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                // The first four SKUs are always shown, and the fifth onward follow the item's
                // expanded flag. With 6 SKUs, indices 0 to 3 are visible, and 4 and 5 appear only
                // when the item is expanded.
                if (index > 3) {
                    specItem.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);

                } else {
                    specItem.setVisibility(View.VISIBLE);
                }
                index++;
            }

            holder.lyPrice.setVisibility(View.GONE);
            holder.lyConsignmentPrice.setVisibility(View.GONE);
            holder.lySpecContainer.setVisibility(View.VISIBLE);
            // The toggle appears only when some rows can be hidden, which means more than four
            // SKUs, matching the index check above.
            if (skuList.size() > 4) {
                holder.expand.setText(item.isExpanded() ? "收起" : "查看全部");
                holder.expand.setVisibility(View.VISIBLE);
            } else {
                holder.expand.setVisibility(View.GONE);
            }

            holder.expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the item, so redrawing all rows rebuilds this one with the
                    // new visibility and toggle label.
                    item.setExpanded(!item.isExpanded());
                    notifyDataSetChanged();
                }
            });
        } else {
            // INVISIBLE keeps the container's space in the layout, whereas GONE would remove it.
            holder.lySpecContainer.setVisibility(View.INVISIBLE);
            int consignmentPrice = 0;
            int price = 0;
            // With one SKU, its price and proxy price are used. With no SKU list, the item's own
            // price is used and the consignment price stays 0, which hides its block.
            if (skuList != null && skuList.size() > 0) {
                consignmentPrice = skuList.get(0).getProxyPrice();
                price = skuList.get(0).getSkuPrice();
            } else {
                price = item.getPrice();
            }
            holder.lyPrice.setVisibility(View.VISIBLE);
            holder.price.setText(PriceFormat.formatYuan(price));
            if (consignmentPrice > 0) {
                holder.lyConsignmentPrice.setVisibility(View.VISIBLE);
                holder.consignmentPrice.setText(PriceFormat.formatYuan(consignmentPrice));
            } else {
                holder.lyConsignmentPrice.setVisibility(View.GONE);
            }
            holder.expand.setVisibility(View.GONE);
        }

        // The button's text, color, background and listener are all set in both branches, so a
        // recycled row never keeps the wrong action.
        if (!item.isPartnerProduct()) {

            holder.opt.setText("代销设置");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.white));
            holder.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSetConsignment(item);
                    }
                }
            });
        } else {
            holder.opt.setText("不再代销");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.text_light));
            holder.opt.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelConsignment(item);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int resId, ViewGroup parent) {
        // Every row uses view type 1, and resId is ignored.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_consignment), 1);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView image;

        @BindView(R.id.tv_title)
        TextView title;

        @BindView(R.id.ly_consignment_price)
        View lyConsignmentPrice;

        @BindView(R.id.tv_consignment_price)
        TextView consignmentPrice;

        @BindView(R.id.ly_price)
        View lyPrice;

        @BindView(R.id.tv_price)
        TextView price;

        @BindView(R.id.tv_opt)
        TextView opt;

        @BindView(R.id.ly_spec_container)
        LinearLayout lySpecContainer;

        @BindView(R.id.tv_expand)
        TextView expand;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * Receives the row's item when its action button is tapped: onSetConsignment for non-partner
     * goods, onCancelConsignment for partner goods.
     */
    public interface ConsignmentActionListener {
        void onSetConsignment(Goods item);
        void onCancelConsignment(Goods item);
    }
}
