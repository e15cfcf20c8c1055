/*
 * Shows proxy goods in a RecyclerBaseAdapter, one row for each ProxyGoods, and reports shelf
 * actions to the listener given to the constructor. onCreateNormalViewHolder inflates the row
 * layout, and onBindNormalViewHolder fills it with the image, title and price. The same method
 * sets an action button whose label and callback depend on whether the goods are already on
 * shelves, and shows earnings either as one line or as a list of spec rows. Each goods item's
 * expanded flag is read during bind and toggled by the expand button, which then redraws the whole
 * list.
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
import com.midatia.common.base.RecyclerBaseAdapter;

import java.util.List;

public class DiscoverShopProxyGoodsListAdapter extends RecyclerBaseAdapter<DiscoverShopProxyGoodsListAdapter.ViewHolder,ProxyGoods>{
    /**
     * Receives the add and remove clicks; when it is null, the button clicks do nothing.
     */
    private OnProxyGoodsActionListener mDelegate;
    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets view type 1 and the same putaway row layout.
        return new ViewHolder(1, getConvertView(parent, R.layout.list_cell_proxy_goods_putaway));
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, final ProxyGoods goods) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(goods.getImage())));
        holder.title.setText(goods.getTitle());
        holder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
        // Holders are recycled, so both branches set the text, colour, background and listener,
        // and no button state from an earlier item survives. Goods already on shelves report
        // onDeleteProxy, and the others report onPutaway.
        if(goods.isHasOnShelves()){
            holder.opt.setText("已添加");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.text_light));
            holder.opt.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDelegate!=null){
                        mDelegate.onDeleteProxy(goods);
                    }
                }
            });
        }else{
            holder.opt.setText("添加到店铺");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.white));
            holder.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDelegate!=null){
                        mDelegate.onPutaway(goods);
                    }
                }
            });
        }
        if (goods.isShopAgentUser()) {
            holder.conPriceLb.setText("能赚：");
        } else {
            holder.conPriceLb.setText("最多能赚：");
        }
        // The spec list decides the layout. Null hides every earnings view and the expand button,
        // then returns before notifyItemClick. More than one spec fills the spec container. Zero
        // or one spec shows a single earnings line.
        List<SkuSpec> skuSpecs =goods.getSkuSpecs();
        if(skuSpecs==null){
            holder.conPriceLb.setVisibility(View.GONE);
            holder.conPrice.setVisibility(View.GONE);
            holder.lySpecContainer.setVisibility(View.GONE);
            holder.expand.setVisibility(View.GONE);
            return;
        }else if (skuSpecs.size()> 1) {
            holder.conPriceLb.setVisibility(View.GONE);
            holder.conPrice.setVisibility(View.GONE);
            // Old spec rows are removed first so that a recycled holder does not stack rows left
            // over from earlier items.
            holder.lySpecContainer.removeAllViews();
            int i = 0;
            for (SkuSpec spec : skuSpecs) {
                View v = getLayoutInflater(holder.lySpecContainer.getContext()).inflate(R.layout.item_multi_spec_goods_extra, null);
                TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
                TextView tvPriceLb = (TextView) v.findViewById(R.id.tv_earn_lb);
                TextView tvSpec = (TextView) v.findViewById(R.id.tv_spec);
                // The spec text is the formatted spec name, a slash, then the spec price, falling
                // back to the SKU price when the price is zero or less; for example, a price of 0
                // with a SKU price of 12.5 shows the formatted 12.5.
                tvSpec.setText(JsonMapFormatter.formatJsonMap(spec.getSkuSpecsName(), true)+"/"+(PriceFormat.formatYuan(spec.getPrice()>0?spec.getPrice():spec.getSkuPrice())));
                // Channel 50 shows the spec's partner shop reward as plain formatted yuan, while
                // other channels show the agent reward through getAgentPrice and its format
                // string.
                tvPrice.setText(goods.getChannel() == 50 ? PriceFormat.formatYuan(spec.getPartnerShopReward()) : getAgentPrice(tvPrice.getContext(),goods,spec));
                if (goods.isShopAgentUser()) {
                    tvPriceLb.setText("能赚：");
                } else {
                    tvPriceLb.setText("最多能赚：");
                }
                holder.lySpecContainer.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // only the first four specs stay visible while the item is collapsed
                if (i > 3) {
                    // i counts from 0, so rows 0 to 3 always show and the fifth row onward follows
                    // the expanded flag; with six specs, two rows are hidden until expanded.
                    v.setVisibility(goods.isExpanded() ? View.VISIBLE : View.GONE);
                } else {
                    v.setVisibility(View.VISIBLE);
                }
                i++;
            }
            holder.lySpecContainer.setVisibility(View.VISIBLE);
            // The toggle appears only with more than four specs, matching the four rows that
            // always show.
            if (skuSpecs.size() > 4) {
                holder.expand.setText(goods.isExpanded() ? "收起" : "查看全部");
                holder.expand.setVisibility(View.VISIBLE);
            } else {
                holder.expand.setVisibility(View.GONE);
            }
            // Flipping the flag on the model and calling notifyDataSetChanged rebuilds every row,
            // so this row gets its new visibility on the next bind.
            holder.expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.setExpanded(!goods.isExpanded());
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.lySpecContainer.setVisibility(View.GONE);
            holder.conPriceLb.setVisibility(View.VISIBLE);
            holder.conPrice.setVisibility(View.VISIBLE);
            // Null specs have already returned, so only an empty list reaches the zero branch and
            // shows the formatted 0.0 amount; a single spec shows its own reward.
            String price = "";
            if (goods.getSkuSpecs()==null|| goods.getSkuSpecs().size() == 0) {
                price = PriceFormat.formatAmount(0.0);
            } else {
                if (goods.getChannel() == 50) {
                    price = holder.conPrice.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(goods.getSkuSpecs().get(0).getPartnerShopReward()));
                } else {
                    price = getAgentPrice(holder.conPrice.getContext(),goods, goods.getSkuSpecs().get(0));
                }
            }
            holder.conPrice.setText(price);
            holder.expand.setVisibility(View.GONE);
        }
        notifyItemClick(holder.itemView, position);
    }

    public DiscoverShopProxyGoodsListAdapter(OnProxyGoodsActionListener delegate) {
        mDelegate = delegate;
    }

    /**
     * Builds the agent earning with the partner_earn_price_format string. Shop agent users see the
     * spec's total SKU reward, and others see its maximum SKU reward, matching the two labels
     * chosen during bind.
     */
    private String getAgentPrice(Context context,ProxyGoods goods, SkuSpec skuSpec) {
        String price;
        if (goods.isShopAgentUser()) {
            price = context.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(skuSpec.getTotalSkuReward()));
        } else {
            price = context.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(skuSpec.getSkuRewardMax()));
        }
        return price;
    }

    /**
     * DiscoverShopProxyGoodsListAdapter$ViewHolder_ViewBinding fills these fields from the ids in
     * their BindView annotations, so they stay non-private and non-final.
     */
    static class ViewHolder extends BaseViewHolder{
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
        public ViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }
    }
    /**
     * Row button callbacks: onPutaway for goods not yet on shelves, and onDeleteProxy for goods
     * already on them.
     */
    public interface OnProxyGoodsActionListener{
        void onPutaway(ProxyGoods goods);
        void onDeleteProxy(ProxyGoods goods);
    }
}
