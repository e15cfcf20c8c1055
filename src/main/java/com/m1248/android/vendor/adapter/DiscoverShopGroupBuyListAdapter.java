/*
 * Shows AgentGroupBuy items as rows of a recycler list and passes add and remove taps to a
 * ShopGroupBuyActionListener. The base adapter calls onCreateNormalViewHolder to inflate the
 * group-buy cell, whose views ButterKnife binds into ViewHolder. It then calls
 * onBindNormalViewHolder to fill one row from one item. Binding sizes the image from an aspect
 * ratio cached on the item, formats the prices and the reward, and picks the action button's look
 * and callback from the partner product's status. The listener given to the constructor is the
 * only state shared across rows, and it may be null.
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
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class DiscoverShopGroupBuyListAdapter extends RecyclerBaseAdapter<DiscoverShopGroupBuyListAdapter.ViewHolder, AgentGroupBuy> {

    /**
     * Row views for one item. The matching ViewBinding class fills these fields, and that must
     * happen before the adapter binds data into them.
     */
    static class ViewHolder extends BaseViewHolder {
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

        @BindView(R.id.tv_unit)
        View unit;
        @BindView(R.id.lt_opts)
        View opts;
        @BindView(R.id.tv_status_tip)
        View statusTip;
        @BindView(R.id.tv_image_status_tip)
        View imageStatusTip;

        public ViewHolder(int type, View view) {
            super(type, view);
        }
    }

    /**
     * Receives the add and remove taps. Null is allowed and is checked each time a tap happens, so
     * with null a tap does nothing.
     */
    private ShopGroupBuyActionListener callBack;

    public DiscoverShopGroupBuyListAdapter(ShopGroupBuyActionListener callBack) {
        this.callBack = callBack;
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one cell layout and holder type 1, whatever viewType is.
        View view = getConvertView(parent, R.layout.list_cell_proxy_market_groupbuy);
        return new ViewHolder(1, view);
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, final int position, final AgentGroupBuy groupBuy) {
        holder.title.setText(groupBuy.getName());
        holder.desc.setText(groupBuy.getDescription());

        // scale the image height to the screen width by its cached aspect ratio
        float imageRatio = 1f;
        if (groupBuy != null) {
            // A cached ratio of zero or less means none is stored yet. The ratio is then computed
            // from the image URL once and kept on the item, so later binds reuse it.
            if (groupBuy.getLocalImageRatio() > 0) {
                imageRatio = groupBuy.getLocalImageRatio();
            } else {
                imageRatio = ImageUrls.aspectRatio(groupBuy.getImage(), 1f);
                groupBuy.setLocalImageRatio(imageRatio);
            }
        }
        // The cast requires the image's parent to be a RelativeLayout. The height is ratio times
        // screen width, so a ratio of 0.5 and a width of 1080 give 540.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        lp.height = (int) (imageRatio * InputUtils.getScreenWidth());
        holder.image.setLayoutParams(lp);
        // The thumbnail is requested at the size it is drawn: screen width by the computed height.
        String formatUrl = ImageUrls.thumbFormatted(groupBuy.getImage(), (int) InputUtils.getScreenWidth(), lp.height);
        holder.image.setImageURI(Uri.parse(formatUrl));

        holder.price.setText(PriceFormat.formatYuan(groupBuy.getPrice()));
        holder.orgPrice.setText(PriceFormat.formatYuan(groupBuy.getSkuPrice()));
        // The SKU price is shown struck through beside the group price.
        InputUtils.strikeThrough(holder.orgPrice);
        // The tag is visible only when openType is 20 and is hidden for any other value.
        holder.tag.setVisibility(groupBuy.getOpenType() == 20 ? View.VISIBLE : View.GONE);
        // getPartnerProduct() may be null here, as the later branch also allows; without a partner
        // product both rewards are taken as zero.
        int minPrice = groupBuy.getPartnerProduct() != null ? groupBuy.getPartnerProduct().getAgentRewardMin() : 0;
        int highPrice = groupBuy.getPartnerProduct() != null ? groupBuy.getPartnerProduct().getAgentRewardMax() : 0;
        // Both branches show the maximum reward; only the label differs. A range of 5 to 8 shows
        // "最多能赚：" with 8, while 0 and 0 (no partner product) shows "能赚：" with 0.
        if (highPrice == minPrice) {
            holder.priceLb.setText("能赚：");
            holder.earn.setText(PriceFormat.formatYuan(highPrice));

        } else {
            holder.priceLb.setText("最多能赚：");
            holder.earn.setText(PriceFormat.formatYuan(highPrice));
        }
        holder.limitCount.setText(groupBuy.getLimitMemberCount() + "人团");

        // The row counts as added only when the partner product and its agent product both exist
        // and the status is not 30. Any other case, including a missing product, offers the add
        // action instead.
        if (groupBuy.getPartnerProduct() != null && groupBuy.getPartnerProduct().getAgentProduct() != null && groupBuy.getPartnerProduct().getAgentProduct().getStatus() != 30) {
            holder.opt.setText("已添加");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.text_light));
            holder.opt.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
            // Each bind replaces the click listener, so a recycled row reports the item it was
            // bound to last.
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onClickRemoveFromShop(groupBuy);
                    }

                }
            });
        } else {
            holder.opt.setText("添加到店铺");
            holder.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.white));
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onClickAddToShop(groupBuy);
                    }
                }
            });
        }

        // These defaults are applied on every bind, so a reused row always ends in the same state
        // whatever item it showed before.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.text_light));//默认
        holder.imageStatusTip.setVisibility(View.GONE);
        holder.priceLb.setVisibility(View.VISIBLE);
        holder.earn.setVisibility(View.VISIBLE);
        holder.unit.setVisibility(View.VISIBLE);
        holder.opts.setVisibility(View.VISIBLE);
        holder.statusTip.setVisibility(View.GONE);

        notifyItemClick(holder.itemView, position);
    }

    /**
     * Callbacks for the row's action button. Each one receives the item the row was bound to.
     */
    public interface ShopGroupBuyActionListener {
        void onClickAddToShop(AgentGroupBuy groupBuy);

        void onClickRemoveFromShop(AgentGroupBuy groupBuy);
    }
}
