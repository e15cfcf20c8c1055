/*
 * Shows AgentGroupBuy items as rows of a recycler list, using the same cell layout as
 * DiscoverShopGroupBuyListAdapter, and passes add and remove taps to a ShopGrouponActionListener.
 * The base adapter calls onCreateNormalViewHolder to inflate the cell and onBindNormalViewHolder
 * to fill one row from one item. Binding sizes the image from an aspect ratio cached on the item,
 * formats the prices and the reward, and picks the button's look and callback from the partner
 * product's status. Unlike the group-buy list, the count label shows a total item quantity on an
 * orange background. The constructor's listener is the only shared state and may be null.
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

public class DiscoverShopGrouponListAdapter extends RecyclerBaseAdapter<DiscoverShopGrouponListAdapter.ViewHolder, AgentGroupBuy> {

    /**
     * Row views for one item. The matching ViewBinding class fills these fields, and that must
     * happen before any data is bound.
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
     * Target for button taps. It may be null, and it is checked at click time, so with null a tap
     * does nothing.
     */
    private ShopGrouponActionListener callBack;

    public DiscoverShopGrouponListAdapter(ShopGrouponActionListener callBack) {
        this.callBack = callBack;
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // All view types share this layout and holder type 1.
        View view = getConvertView(parent, R.layout.list_cell_proxy_market_groupbuy);
        return new ViewHolder(1, view);
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, final int position, final AgentGroupBuy groupBuy) {
        holder.title.setText(groupBuy.getName());
        holder.desc.setText(groupBuy.getDescription());

        // The orange background is set again on every bind, so every row shows it, including
        // reused ones.
        holder.limitCount.setBackgroundResource(R.color.text_orange);

        // scale the image height to the screen width by its cached aspect ratio
        float imageRatio = 1f;
        if (groupBuy != null) {
            // A ratio of zero or less means nothing is cached yet. The ratio is then computed once
            // from the image URL and stored on the item for later binds.
            if (groupBuy.getLocalImageRatio() > 0) {
                imageRatio = groupBuy.getLocalImageRatio();
            } else {
                imageRatio = ImageUrls.aspectRatio(groupBuy.getImage(), 1f);
                groupBuy.setLocalImageRatio(imageRatio);
            }
        }
        // The cast needs the image's parent to be a RelativeLayout. The height is ratio times
        // screen width, so a ratio of 0.75 and a width of 1080 give 810.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        lp.height = (int) (imageRatio * InputUtils.getScreenWidth());
        holder.image.setLayoutParams(lp);
        // The thumbnail is requested at exactly the drawn size, which avoids loading a larger
        // image than needed.
        String formatUrl = ImageUrls.thumbFormatted(groupBuy.getImage(), (int) InputUtils.getScreenWidth(), lp.height);
        holder.image.setImageURI(Uri.parse(formatUrl));

        holder.price.setText(PriceFormat.formatYuan(groupBuy.getPrice()));
        holder.orgPrice.setText(PriceFormat.formatYuan(groupBuy.getSkuPrice()));
        // The SKU price is struck through beside the group price.
        InputUtils.strikeThrough(holder.orgPrice);
        // The tag is visible only for openType 20 and hidden otherwise.
        holder.tag.setVisibility(groupBuy.getOpenType() == 20 ? View.VISIBLE : View.GONE);
        // A missing partner product counts as zero reward, matching the null check in the status
        // check below.
        int minPrice = groupBuy.getPartnerProduct() != null ? groupBuy.getPartnerProduct().getAgentRewardMin() : 0;
        int highPrice = groupBuy.getPartnerProduct() != null ? groupBuy.getPartnerProduct().getAgentRewardMax() : 0;
        // The earn field always shows the maximum reward; only the label changes. A range of 3 to
        // 6 gives "最多能赚：" with 6, while equal values such as 4 and 4 give "能赚：" with 4.
        if (highPrice == minPrice) {
            holder.priceLb.setText("能赚：");
            holder.earn.setText(PriceFormat.formatYuan(highPrice));

        } else {
            holder.priceLb.setText("最多能赚：");
            holder.earn.setText(PriceFormat.formatYuan(highPrice));
        }
        // The count comes from the total buy quantity rather than a member count, so 50 is shown
        // as "50件团".
        holder.limitCount.setText(groupBuy.getLimitTotalBuyQuantity() + "件团");

        // The row is treated as added only when the partner product and its agent product exist
        // and the status is not 30. A missing product or status 30 both lead to the add button.
        if (groupBuy.getPartnerProduct() != null && groupBuy.getPartnerProduct().getAgentProduct() != null && groupBuy.getPartnerProduct().getAgentProduct().getStatus() != 30) {
            holder.opt.setText("已添加");
            holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.text_light));
            holder.opt.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
            // The listener is replaced on every bind, so a recycled row reports only its current
            // item.
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onClickRemoveGrouponFromShop(groupBuy);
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
                        callBack.onClickAddGrouponToShop(groupBuy);
                    }
                }
            });
        }

        // These defaults are restored on every bind, so a reused row never keeps the visibility
        // left by the item it showed before.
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
     * Button callbacks for this list. Each one is called with the item the tapped row was bound
     * to.
     */
    public interface ShopGrouponActionListener{
        void onClickAddGrouponToShop(AgentGroupBuy agentGroupBuy);
        void onClickRemoveGrouponFromShop(AgentGroupBuy groupBuy);
    }
}
