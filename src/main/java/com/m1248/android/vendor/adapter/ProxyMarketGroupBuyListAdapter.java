/*
 * Binds group-buy offers to list rows, each row showing an image, prices, the possible reward and
 * a button to add the offer to the user's shop or remove it. The base adapter calls
 * createViewHolder to inflate a row and bindViewHolder for each item; bindViewHolder casts the
 * item to AgentGroupBuy and hands off to bindItem. bindItem sets the state of every view it
 * touches on each call, because holders are reused across items. It also caches the image aspect
 * ratio on the item itself. Button clicks go to the ShopActionListener given at construction,
 * together with the bound item.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

public class ProxyMarketGroupBuyListAdapter extends BaseListAdapter {

    /**
     * Receives add and remove clicks; may be null, in which case clicks do nothing.
     */
    private ShopActionListener listener;

    public ProxyMarketGroupBuyListAdapter(ShopActionListener listener) {
        this.listener = listener;
    }

    /**
     * Item must be non-null; name and description are read before the null check below.
     */
    public void bindItem(int pos, final ViewHolder holder, int viewType, final AgentGroupBuy item) {
        holder.title.setText(item.getName());
        holder.desc.setText(item.getDescription());
        // The default ratio of 1 makes the image square when no ratio can be obtained.
        float ratio = 1;
        if (item != null) {
            // A positive stored ratio means an earlier bind already computed it, so the image URL
            // is not examined again; a newly computed value is written back to the item for the
            // next bind.
            if (item.getLocalImageRatio() > 0) {
                ratio = item.getLocalImageRatio();
            } else {
                ratio = ImageUrls.aspectRatio(item.getImage(), ratio);
                item.setLocalImageRatio(ratio);
            }
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        // Ratio is height over width, since the image spans the screen width: ratio 0.75 on a
        // 1080-pixel-wide screen gives a height of 810.
        layoutParams.height = (int) (ratio * InputUtils.getScreenWidth());
        holder.image.setLayoutParams(layoutParams);
        // The thumbnail is requested at the size the view will show, screen width by the height
        // just computed.
        String url = ImageUrls.thumbFormatted(item.getImage(), (int) InputUtils.getScreenWidth(), layoutParams.height);
        holder.image.setImageURI(Uri.parse(url));
        holder.price.setText(PriceFormat.formatYuan(item.getPrice()));
        holder.orgPrice.setText(PriceFormat.formatYuan(item.getSkuPrice()));

        // The original price is struck through beside the current price.
        InputUtils.strikeThrough(holder.orgPrice);

        holder.tag.setVisibility(item.getOpenType() == 20 ? View.VISIBLE : View.GONE);

        // With no partner product both bounds are 0, so the equal branch below shows 0 with the
        // plain label.
        int min = item.getPartnerProduct() == null ? 0 : item.getPartnerProduct().getAgentRewardMin();
        int max = item.getPartnerProduct() == null ? 0 : item.getPartnerProduct().getAgentRewardMax();
        // Only the label depends on whether the reward is a single amount or a range; the amount
        // shown is the maximum in both branches. For example, min 500 and max 1200 choose the "at
        // most" label and show formatYuan(1200).
        if (max == min) {
            holder.priceLb.setText("能赚：");
            holder.earn.setText(PriceFormat.formatYuan(max));
        } else {
            holder.priceLb.setText("最多能赚：");
            holder.earn.setText(PriceFormat.formatYuan(max));
        }

        holder.limitCount.setText(item.getLimitMemberCount() + "人团");

        // The add button appears when there is no partner product, no agent product, or the agent
        // product's status is 30. Any other status shows the greyed "added" style with a remove
        // action.
        if (item.getPartnerProduct() == null || item.getPartnerProduct().getAgentProduct() == null
         || item.getPartnerProduct().getAgentProduct().getStatus() == 30) {
            holder.opt.setText("添加到店铺");
            holder.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.white));
            // A new listener is set on every bind so a reused row never reports the item it showed
            // before; the anonymous class captures the final item parameter.
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickAddToShop(item);
                    }
                }
            });
        } else {
            holder.opt.setText("已添加");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.text_light));
            holder.opt.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickRemoveFromShop(item);
                    }
                }
            });
        }

        // The remaining views are reset to fixed states on every bind, so a reused row keeps no
        // state from an earlier item.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.text_light));
        holder.imageStatusTip.setVisibility(View.GONE);

        holder.priceLb.setVisibility(View.VISIBLE);
        holder.earn.setVisibility(View.VISIBLE);
        holder.unit.setVisibility(View.VISIBLE);
        holder.opts.setVisibility(View.VISIBLE);
        holder.statusTip.setVisibility(View.GONE);
    }

    @Override
    public void bindViewHolder(int pos, BaseListAdapter.ViewHolder viewHolder, int viewType, Object e) {
        AgentGroupBuy item = (AgentGroupBuy) e;
        bindItem(pos, (ViewHolder) viewHolder, viewType, item);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int pos, int viewType, ViewGroup parent) {
        return createHolderPair(pos, viewType, parent);
    }

    /**
     * Inflates the group-buy cell layout and passes pos as the holder's second constructor
     * argument.
     */
    public ViewHolder createHolderPair(int pos, int viewType, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_proxy_market_groupbuy), pos);
    }

    /**
     * Holds the views of one row; the fields are filled by the matching ViewBinding class using
     * these BindView IDs.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_desc)
        TextView desc;
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_tag)
        TextView tag;
        @BindView(R.id.tv_earn_price)
        TextView earn;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_limit_count)
        TextView limitCount;
        @BindView(R.id.tv_opt)
        TextView opt;
        @BindView(R.id.tv_org_price)
        TextView orgPrice;
        @BindView(R.id.tv_price_lb)
        TextView priceLb;
        /**
         * Typed only as View because the adapter only toggles its visibility, like the fields
         * below.
         */
        @BindView(R.id.tv_unit)
        View unit;

        @BindView(R.id.lt_opts)
        View opts;
        @BindView(R.id.tv_status_tip)
        View statusTip;

        @BindView(R.id.tv_image_status_tip)
        View imageStatusTip;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Callback for the row button; which method fires depends on the add or added state chosen in
     * bindItem.
     */
    public interface ShopActionListener {
        void onClickAddToShop(AgentGroupBuy item);
        void onClickRemoveFromShop(AgentGroupBuy item);
    }
}
