/*
 * Fills the rows of a goods-management list and turns each row's options button into a popup whose
 * choices go to a GoodsOptListener. bindGoods first resets the shared views to visible and sets
 * the title, thumbnail, price and stock. It then picks one of three layouts: no SKU list, a
 * per-spec sub-list (several SKUs with soldType other than 0), or a single reward line. A final
 * product-status check can then hide most of the row. Spec child views already in the container
 * are reused, because holders are recycled, and optDialog is one field shared by all rows.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.GoodsMgrOptDialog;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.SkuSpec;
import com.m1248.android.vendor.widget.JsonMapFormatter;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.AppLogger;

import java.util.List;

public class GoodsManagerListAdapter extends BaseListAdapter {

    /**
     * View passed to every popup as its anchor in show.
     */
    private View anchorView;
    private int productType;
    /**
     * soldType is passed to each popup. A value of 0 also keeps stock and the proxy tag visible
     * and hides the reward labels.
     */
    private int soldType;
    private GoodsOptListener optListener;
    /**
     * Last popup opened from any row. It is checked before a new one opens, so tapping while one
     * is showing only logs.
     */
    private GoodsMgrOptDialog optDialog;

    public GoodsManagerListAdapter(View anchorView, int soldType, int productType, GoodsOptListener optListener) {
        this.anchorView = anchorView;
        this.optListener = optListener;
        this.soldType = soldType;
        this.productType = productType;
    }

    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder holder, int type, Object item) {
        // The casts assume the list holds only Goods and that holders come from createViewHolder.
        // Any other item raises ClassCastException.
        bindGoods(position, (ViewHolder) holder, type, (Goods) item);
    }

    public void bindGoods(int position, final ViewHolder holder, int type, final Goods goods) {
        // A recycled holder may keep the visibility from an earlier row, so these views are reset
        // before the branches below hide them again.
        holder.owePriceLb.setVisibility(View.VISIBLE);
        holder.owePrice.setVisibility(View.VISIBLE);
        holder.stock.setVisibility(View.VISIBLE);
        holder.price.setVisibility(View.VISIBLE);
        holder.statusTip.setVisibility(View.GONE);
        holder.title.setText(goods.getTitle());
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(goods.getMainThumbnail())));
        holder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
        // Produces "库存：N件" (stock: N items). %s prints whatever type getStock returns.
        holder.stock.setText(String.format("库存：%s件", goods.getStock()));
        // Stock stays only for soldType 0. For other values this undoes the reset above.
        if (soldType == 0) {
            holder.stock.setVisibility(View.VISIBLE);
        } else {
            holder.stock.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // row, so the popup always acts on the current goods.
        holder.opt.setOnClickListener(new View.OnClickListener() {
            final static String TAG = "Adapter";

            @Override
            public void onClick(final View v) {
                if (optDialog != null && optDialog.isShowing()) {
                    AppLogger.debug(TAG, "last dialog is showing..");
                } else {
                    // Each dialog callback forwards the captured goods to optListener and does
                    // nothing when no listener was given.
                    optDialog = new GoodsMgrOptDialog(v.getContext(), soldType, productType, new GoodsMgrOptDialog.OptionListener() {
                        @Override
                        public void onEdit() {
                            if (optListener != null) {
                                optListener.onOptGoodsEdit(goods);
                            }
                        }

                        @Override
                        public void onSoldOut() {
                            if (optListener != null) {
                                optListener.onOptGoodsSoldOut(goods);
                            }
                        }

                        @Override
                        public void onDelete() {
                            if (optListener != null) {
                                optListener.onOptGoodsDelete(goods);
                            }
                        }

                        @Override
                        public void onShare() {
                            if (optListener != null) {
                                optListener.onOptGoodsShare(goods);
                            }
                        }

                        @Override
                        public void onPutaway() {
                            if (optListener != null) {
                                optListener.onOptPutaway(goods);
                            }
                        }
                    });
                    // Restores the normal options icon however the popup is closed.
                    optDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            holder.opt.setImageResource(R.mipmap.ic_list_opt_normal);
                        }
                    });
                    optDialog.show(anchorView, v);
                    // The icon shows the close variant only while the popup is open.
                    holder.opt.setImageResource(R.mipmap.ic_list_opt_close);
                }
            }
        });
        // A recycled holder may still show the close icon from an earlier row, so the normal icon
        // is set on every bind.
        holder.opt.setImageResource(R.mipmap.ic_list_opt_normal);
        // Spec child views left in the container by earlier binds. The loop below reuses these
        // before inflating more.
        int optOldCount = holder.lySpecContainer.getChildCount();
        List<SkuSpec> skuList = goods.getSkuList();
        // With no SKU list, the reward labels, spec list and expand toggle are all hidden. The
        // container is INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (skuList == null) {
            //未设置带sku的商品
            holder.owePriceLb.setVisibility(View.GONE);
            holder.owePrice.setVisibility(View.GONE);
            holder.lySpecContainer.setVisibility(View.INVISIBLE);
            holder.expand.setVisibility(View.GONE);
            hideSpecViews(holder.lySpecContainer, optOldCount);
            // The proxy tag shows only when soldType is 0 and the goods is a proxy partner
            // product. The else branch below applies the same rule.
            holder.proxy.setVisibility(soldType == 0 && goods.isProxyPartnerProduct() ? View.VISIBLE : View.GONE);
        } else {
            if (soldType == 0) {
                if (goods.isProxyPartnerProduct()) {
                    //代理商品
                    holder.proxy.setVisibility(View.VISIBLE);
                } else {
                    holder.proxy.setVisibility(View.GONE);
                }
            } else {
                holder.proxy.setVisibility(View.GONE);
            }
            //已设置带sku的商品
            int specCount = skuList.size();
            // A per-spec list is built only for more than one SKU with soldType other than 0. A
            // single SKU, or soldType 0, falls to the summary branch.
            if (specCount > 1 && soldType != 0) {
                //有多种规格
                holder.owePriceLb.setVisibility(View.GONE);
                holder.owePrice.setVisibility(View.GONE);
                // Loops over the larger of the SKU count and the existing child count, so surplus
                // old children get hidden. Example: 3 SKUs and 5 children give optCount 5, with
                // 0–2 filled and 3–4 GONE. 6 SKUs and 2 children inflate and append 4 views.
                int optCount = specCount > optOldCount ? specCount : optOldCount;
                for (int i = 0; i < optCount; i++) {
                    View convertView;
                    if (i >= optOldCount) {
                        // Inflated without a parent, then added with explicit MATCH_PARENT width
                        // and WRAP_CONTENT height.
                        convertView = getInflater(holder.lySpecContainer.getContext()).inflate(R.layout.item_multi_spec_goods_extra, null);
                        holder.lySpecContainer.addView(convertView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    } else {
                        convertView = holder.lySpecContainer.getChildAt(i);
                    }
                    if (i < specCount) {
                        convertView.setVisibility(View.VISIBLE);
                        SkuSpec spec = skuList.get(i);
                        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                        TextView tvSpec = (TextView) convertView.findViewById(R.id.tv_spec);
                        // Builds the formatted spec-name map, a slash, then spec.getPrice() when
                        // above 0, otherwise getSkuPrice.
                        tvSpec.setText(JsonMapFormatter.formatJsonMap(spec.getSkuSpecsName(), true) + "/" + PriceFormat.formatYuan(spec.getPrice() > 0 ? (double) spec.getPrice() : spec.getSkuPrice()));
                        // The per-item reward is the partner shop reward when the goods channel is
                        // 50, otherwise the total SKU reward.
                        tvPrice.setText(PriceFormat.formatYuan(goods.getChannel() == 50 ? (double) spec.getPartnerShopReward() : spec.getTotalSkuReward()) + "/件");
                        // While collapsed, only indexes 0–3 show. From index 4 on, visibility
                        // follows goods.isExpanded().
                        if (i > 3) {
                            convertView.setVisibility(goods.isExpanded() ? View.VISIBLE : View.GONE);
                        } else {
                            convertView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        convertView.setVisibility(View.GONE);
                    }
                }
                holder.lySpecContainer.setVisibility(View.VISIBLE);
                // The toggle appears only for more than four specs, matching the cut-off above.
                // Its text switches between "收起" (collapse) and "查看全部" (view all).
                if (skuList.size() > 4) {
                    holder.expand.setText(goods.isExpanded() ? "收起" : "查看全部");
                    holder.expand.setVisibility(View.VISIBLE);
                } else {
                    holder.expand.setVisibility(View.GONE);
                }
                holder.expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The expanded flag lives on the Goods item, not the holder, so it
                        // survives recycling. notifyDataSetChanged re-binds the rows to apply it.
                        goods.setExpanded(!goods.isExpanded());
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.lySpecContainer.setVisibility(View.INVISIBLE);
                // Uses the current child count, since this branch adds no children.
                hideSpecViews(holder.lySpecContainer, holder.lySpecContainer.getChildCount());
                holder.expand.setVisibility(View.GONE);
                if (soldType == 0) {
                    holder.owePriceLb.setVisibility(View.GONE);
                    holder.owePrice.setVisibility(View.GONE);
                } else {
                    holder.owePriceLb.setVisibility(View.VISIBLE);
                    holder.owePrice.setVisibility(View.VISIBLE);
                    // Takes the reward from the first SKU using the same channel rule as the spec
                    // list, or 0 when the list is empty.
                    int reward = (goods.getSkuList() != null && goods.getSkuList().size() > 0) ? (goods.getChannel() == 50 ? goods.getSkuList().get(0).getPartnerShopReward() : goods.getSkuList().get(0).getTotalSkuReward()) : 0;
                    holder.owePrice.setText(holder.owePrice.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(reward)));
                }
            }
        }
        // Status 20 or 30 overrides the layout chosen above. Price, stock, reward and specs become
        // INVISIBLE, keeping their space, the status tips appear, and the options button is hidden
        // so no popup can open from this row.
        if (goods.getProductStatus() == 20 || goods.getProductStatus() == 30) {
            holder.owePriceLb.setVisibility(View.INVISIBLE);
            holder.owePrice.setVisibility(View.INVISIBLE);
            holder.lySpecContainer.setVisibility(View.INVISIBLE);
            hideSpecViews(holder.lySpecContainer, holder.lySpecContainer.getChildCount());
            holder.expand.setVisibility(View.GONE);
            holder.stock.setVisibility(View.INVISIBLE);
            holder.price.setVisibility(View.INVISIBLE);
            holder.statusTip.setVisibility(View.VISIBLE);
            holder.imageStatusTip.setVisibility(View.VISIBLE);
            holder.opt.setVisibility(View.INVISIBLE);
            holder.delete.setVisibility(View.GONE);
            // Forwards to the same onOptGoodsDelete callback the popup's delete choice uses.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optListener != null) {
                        optListener.onOptGoodsDelete(goods);
                    }
                }
            });
        } else {
            // Restores what the status branch hides, since a recycled holder may come from a row
            // with status 20 or 30.
            holder.price.setVisibility(View.VISIBLE);
            holder.statusTip.setVisibility(View.GONE);
            holder.imageStatusTip.setVisibility(View.GONE);
            holder.opt.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the first childCount children of container to GONE. Callers pass a count no larger than
     * the container's current child count.
     */
    private void hideSpecViews(LinearLayout container, int childCount) {
        for (int i = 0; i < childCount; i++) {
            View convertView = container.getChildAt(i);
            convertView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder createViewHolder(int type, int position, ViewGroup parent) {
        // Every holder uses the same layout and type 1, whatever type is requested.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_goods_manager_constraint), 1);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_stock)
        TextView stock;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.iv_opt)
        ImageView opt;
        @BindView(R.id.tv_owe_price_lb)
        TextView owePriceLb;
        @BindView(R.id.tv_owe_price)
        TextView owePrice;
        @BindView(R.id.ly_spec_container)
        LinearLayout lySpecContainer;
        @BindView(R.id.tv_status_tip)
        View statusTip;
        @BindView(R.id.tv_image_status_tip)
        View imageStatusTip;
        @BindView(R.id.tv_proxy)
        TextView proxy;
        @BindView(R.id.tv_expand)
        TextView expand;
        @BindView(R.id.tv_delete)
        View delete;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * Receives popup choices, each with the goods of the row whose button opened the popup.
     * onOptGoodsDelete is also called from the row's delete view.
     */
    public interface GoodsOptListener {
        void onOptGoodsEdit(Goods goods);

        void onOptGoodsSoldOut(Goods goods);

        void onOptGoodsDelete(Goods goods);

        void onOptGoodsShare(Goods goods);

        void onOptPutaway(Goods goods);
    }

}
