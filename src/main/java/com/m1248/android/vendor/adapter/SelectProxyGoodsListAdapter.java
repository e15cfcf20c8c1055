/*
 * A list adapter that shows proxy goods a shop can add, with an add button, earnings text and an
 * optional per-SKU breakdown. The base adapter calls createViewHolder to inflate the single row
 * layout, then bindViewHolder, which casts the item to ProxyGoods and passes it to bindGoods. An
 * add click goes to the listener given at construction. The expand toggle flips the item's
 * expanded flag and rebinds the whole list, so that state is kept on the model rather than on the
 * row. bindGoods sets text, visibility and click state in every branch, so a holder bound earlier
 * keeps nothing from its previous item.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.model.SkuSpec;
import com.m1248.android.vendor.widget.JsonMapFormatter;
import com.midatia.common.base.BaseListAdapter;

import java.util.List;

public class SelectProxyGoodsListAdapter extends BaseListAdapter {
    /**
     * May be null; add clicks are then ignored.
     */
    private OnProxyGoodsListener listener;

    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder viewHolder, int dt, Object object) {
        // Casts without checks, so items must be ProxyGoods and holders must come from
        // createHolderPair.
        bindGoods(position, (ViewHolder) viewHolder, dt, (ProxyGoods) object);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int position, int dt, ViewGroup parent) {
        return createHolderPair(position, dt, parent);
    }

    public SelectProxyGoodsListAdapter(OnProxyGoodsListener listener) {
        this.listener = listener;
    }

    /**
     * The SKU list chooses the layout. If it is null, the earnings line, spec list and toggle are
     * all hidden. With more than one SKU, each SKU gets its own cell and the single earnings line
     * is hidden. With zero or one SKU, one earnings line is shown.
     */
    public void bindGoods(int position, ViewHolder holder, int dt, final ProxyGoods goods) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(goods.getImage())));
        holder.title.setText(goods.getTitle());
        holder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
        // Goods that are already listed get a gray "已添加" label with no click handler. Both
        // branches set the listener and clickability, so a reused holder never keeps the previous
        // item's button.
        if (goods.isHasOnShelves()) {
            holder.opt.setText("已添加");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.text_light));
            holder.opt.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
            holder.opt.setOnClickListener(null);
            holder.opt.setClickable(false);
        } else {
            holder.opt.setText("添加到店铺");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.white));
            holder.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
            holder.opt.setClickable(true);
            // The goods reference is captured at bind time, so the click reports the item this row
            // currently shows.
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPutaway(goods);
                    }
                }
            });
        }
        // Agent users get the "能赚：" label and others get "最多能赚：", the same split formatEarnPrice
        // uses to choose the reward.
        if (goods.isShopAgentUser()) {
            holder.conPriceLb.setText("能赚：");
        } else {
            holder.conPriceLb.setText("最多能赚：");
        }
        List<SkuSpec> skuSpecs = goods.getSkuSpecs();
        if (skuSpecs == null) {
            holder.conPriceLb.setVisibility(View.GONE);
            holder.conPrice.setVisibility(View.GONE);
            holder.lySpecContainer.setVisibility(View.GONE);
            holder.expand.setVisibility(View.GONE);
        } else if (skuSpecs.size() > 1) {
            holder.conPriceLb.setVisibility(View.GONE);
            holder.conPrice.setVisibility(View.GONE);

            // Removes cells from an earlier bind; without this, each rebind would append another
            // full set.
            holder.lySpecContainer.removeAllViews();
            int i = 0;
            for (SkuSpec skuSpec : skuSpecs) {
                // The cell is inflated without a parent, so the explicit layout params passed to
                // addView give it full width and content height.
                View cell = getInflater(holder.lySpecContainer.getContext()).inflate(R.layout.item_multi_spec_goods_extra, null);
                TextView tvPrice = (TextView) cell.findViewById(R.id.tv_price);
                TextView tvSpec = (TextView) cell.findViewById(R.id.tv_spec);
                TextView tvEarnLb = (TextView) cell.findViewById(R.id.tv_earn_lb);
                // The spec text is the formatted spec-name map, a slash, then the spec price. If
                // getPrice is 0 or less, the SKU price is used instead; for example, a price of 0
                // and a SKU price of 12.5 shows 12.5.
                tvSpec.setText(JsonMapFormatter.formatJsonMap(skuSpec.getSkuSpecsName(), true) + "/" + PriceFormat.formatYuan(skuSpec.getPrice() > 0 ? (double) skuSpec.getPrice() : skuSpec.getSkuPrice()));
                // Channel 50 shows the bare partner-shop reward; other channels use
                // formatEarnPrice and its format string.
                tvPrice.setText(goods.getChannel() == 50 ? PriceFormat.formatYuan(skuSpec.getPartnerShopReward()) : formatEarnPrice(tvPrice.getContext(), goods, skuSpec));
                if (goods.isShopAgentUser()) {
                    tvEarnLb.setText("能赚：");
                } else {
                    tvEarnLb.setText("最多能赚：");
                }
                holder.lySpecContainer.addView(cell, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // only the first specs are shown until the item is expanded
                if (i++ > 3) {
                    cell.setVisibility(goods.isExpanded() ? View.VISIBLE : View.GONE);
                } else {
                    cell.setVisibility(View.VISIBLE);
                }
            }
            holder.lySpecContainer.setVisibility(View.VISIBLE);

            // The toggle appears only when a fifth cell exists. It reads "收起" when expanded and
            // "查看全部" otherwise.
            if (skuSpecs.size() > 4) {
                holder.expand.setText(goods.isExpanded() ? "收起" : "查看全部");
                holder.expand.setVisibility(View.VISIBLE);
            } else {
                holder.expand.setVisibility(View.GONE);
            }
            holder.expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored on the goods, and notifyDataSetChanged rebinds the rows
                    // so the visibility loop above applies the new state.
                    goods.setExpanded(!goods.isExpanded());
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.lySpecContainer.setVisibility(View.GONE);
            holder.conPriceLb.setVisibility(View.VISIBLE);
            holder.conPrice.setVisibility(View.VISIBLE);

            // This default is kept for an empty SKU list. A single SKU replaces it with that SKU's
            // earnings.
            String price = PriceFormat.formatYuan(0.0);
            if (goods.getSkuSpecs() != null && goods.getSkuSpecs().size() > 0) {
                 price = goods.getChannel() == 50 ? holder.conPrice.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(goods.getSkuSpecs().get(0).getPartnerShopReward())) : formatEarnPrice(holder.conPrice.getContext(), goods, goods.getSkuSpecs().get(0));
            }
            holder.conPrice.setText(price);
            holder.expand.setVisibility(View.GONE);
        }
    }

    /**
     * Builds text from partner_earn_price_format: agent users get the SKU's total reward, everyone
     * else gets its minimum reward.
     */
    private String formatEarnPrice(Context context, ProxyGoods goods, SkuSpec skuSpec) {
        if (goods.isShopAgentUser()) {
            return context.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(skuSpec.getTotalSkuReward()));
        } else {
            return context.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(skuSpec.getSkuRewardMin()));
        }
    }

    /**
     * Every row uses the same layout whatever the position or type, and the holder is created with
     * type 1.
     */
    public ViewHolder createHolderPair(int position, int type, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_proxy_goods_putaway), 1);
    }

    /**
     * The fields are filled by id in SelectProxyGoodsListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_consignment_price)
        TextView conPrice;
        @BindView(R.id.tv_consignment_price_lb)
        TextView conPriceLb;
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
     * Callbacks to the adapter's host; this adapter calls only onPutaway, from the add button.
     */
    public interface OnProxyGoodsListener {
        void onPutaway(ProxyGoods goods);

        void onDeleteProxy(ProxyGoods goods);
    }
}
