/*
 * Fills list rows for groupon offers with the same cell layout and flow as the group-buy list
 * adapter. The row limit shows a total purchase quantity instead of a member count, on an orange
 * background. The base adapter inflates rows through createViewHolder and binds each one through
 * bindViewHolder, which forwards to bindItem. bindItem resets all view state it controls on every
 * call, because rows are recycled, and stores the computed image ratio on the item. The action
 * button reports add or remove clicks with the item to the listener passed to the constructor.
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

public class ProxyMarketGrouponListAdapter extends BaseListAdapter {

    /**
     * Target of button clicks; a null listener makes clicks no-ops.
     */
    private ShopActionListener listener;

    public ProxyMarketGrouponListAdapter(ShopActionListener listener) {
        this.listener = listener;
    }

    public void bindItem(int pos, final ViewHolder holder, int viewType, final AgentGroupBuy item) {
        holder.title.setText(item.getName());
        holder.desc.setText(item.getDescription());
        // The orange background is set on every bind, so a recycled row always shows it.
        holder.limitCount.setBackgroundResource(R.color.text_orange);

        // 1 is the fallback ratio and gives a square image.
        float ratio = 1;
        if (item != null) {
            // A positive cached ratio skips recomputing from the image URL; otherwise the result
            // is stored on the item so later binds reuse it.
            if (item.getLocalImageRatio() > 0) {
                ratio = item.getLocalImageRatio();
            } else {
                ratio = ImageUrls.aspectRatio(item.getImage(), ratio);
                item.setLocalImageRatio(ratio);
            }
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        // Height is ratio times screen width: ratio 1.5 on a 720-pixel-wide screen gives 1080.
        layoutParams.height = (int) (ratio * InputUtils.getScreenWidth());
        holder.image.setLayoutParams(layoutParams);
        // The image URL is built for exactly the displayed width and height.
        String url = ImageUrls.thumbFormatted(item.getImage(), (int) InputUtils.getScreenWidth(), layoutParams.height);
        holder.image.setImageURI(Uri.parse(url));
        holder.price.setText(PriceFormat.formatYuan(item.getPrice()));
        holder.orgPrice.setText(PriceFormat.formatYuan(item.getSkuPrice()));

        InputUtils.strikeThrough(holder.orgPrice);

        holder.tag.setVisibility(item.getOpenType() == 20 ? View.VISIBLE : View.GONE);

        // A missing partner product makes both bounds 0, which takes the equal branch and shows 0.
        int min = item.getPartnerProduct() == null ? 0 : item.getPartnerProduct().getAgentRewardMin();
        int max = item.getPartnerProduct() == null ? 0 : item.getPartnerProduct().getAgentRewardMax();
        // The label changes with whether min and max differ, while the amount displayed is max
        // either way; min 300 and max 300 show the plain label with formatYuan(300).
        if (max == min) {
            holder.priceLb.setText("能赚：");
            holder.earn.setText(PriceFormat.formatYuan(max));
        } else {
            holder.priceLb.setText("最多能赚：");
            holder.earn.setText(PriceFormat.formatYuan(max));
        }

        // The limit is the total purchase quantity followed by a suffix.
        holder.limitCount.setText(item.getLimitTotalBuyQuantity() + "件团");
        // No partner product, no agent product, or an agent product status of 30 leads to the add
        // style; every other status leads to the added style with removal on click.
        if (item.getPartnerProduct() == null || item.getPartnerProduct().getAgentProduct() == null
                || item.getPartnerProduct().getAgentProduct().getStatus() == 30) {
            holder.opt.setText("添加到店铺");
            holder.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.white));
            // A fresh listener on each bind makes a recycled row report the item it now shows,
            // captured through the final parameter.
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

        // These fixed states are applied on every bind so nothing carries over from a row's
        // previous item.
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

    public ViewHolder createHolderPair(int pos, int viewType, ViewGroup parent) {
        // Uses the same cell layout as the group-buy adapter and passes pos as the holder's second
        // argument.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_proxy_market_groupbuy), pos);
    }

    /**
     * Views of one row, filled by the matching ViewBinding class from these IDs.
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
         * Only visibility is changed on this and the views below, so View is enough.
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
     * Row button callback; bindItem decides which of the two methods a click triggers.
     */
    public interface ShopActionListener {
        void onClickAddToShop(AgentGroupBuy item);
        void onClickRemoveFromShop(AgentGroupBuy item);
    }
}
