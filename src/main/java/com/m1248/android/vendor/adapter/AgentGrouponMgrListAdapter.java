/*
 * Fills each row of an agent group-buy list with the item's title, description, image, prices,
 * reward and status views. The image height comes from the item's aspect ratio, and the status
 * overlay is sized to match it. Tapping a row's option area opens a popup anchored on the view
 * given to the constructor and on the row's opt view. The popup's delete and share choices are
 * passed to the listener with that row's item. A single optDialog field is shared by all rows, so
 * only the latest popup is tracked, and a tap is ignored while it is still animating.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.GroupBuyingMgrOptDialog;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;

public class AgentGrouponMgrListAdapter extends BaseListAdapter<AgentGroupBuy, AgentGrouponMgrListAdapter.ViewHolder> {

    /**
     * Holds the most recently opened popup for any row; each accepted tap replaces it.
     */
    private GroupBuyingMgrOptDialog optDialog;
    private final View anchorView;
    /**
     * May be null; the popup callbacks check it before forwarding.
     */
    private AgentGroupbuyOptListener listener;

    public AgentGrouponMgrListAdapter(View view, AgentGroupbuyOptListener listener) {
        this.anchorView = view;
        this.listener = listener;
    }


    @Override
    public void bindViewHolder(int i, final ViewHolder holder, int viewType, final AgentGroupBuy item) {
        holder.title.setText(item.getName());
        holder.desc.setText(item.getDescription());
        holder.limitCount.setBackgroundResource(R.color.text_orange);

        // The ratio is height over width. It is cached on the item, so only a bind with no stored
        // positive ratio works it out from the image URL, defaulting to 1. With a ratio of 0.5 on
        // a screen 1080 wide, the image is 540 tall.
        float radio = 1;
        if (item != null && item.getLocalImageRatio() > 0) {
            radio = item.getLocalImageRatio();
        } else {
            radio = ImageUrls.aspectRatio(item.getImage(), 1);
            item.setLocalImageRatio(radio);
        }
        RelativeLayout.LayoutParams pms = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        pms.height = (int) (radio * InputUtils.getScreenWidth());
        holder.image.setLayoutParams(pms);

        // The status tip is given the same height as the image so that it covers the picture
        // exactly.
        RelativeLayout.LayoutParams tip = (RelativeLayout.LayoutParams) holder.imgStatusTip.getLayoutParams();
        tip.height = pms.height;
        holder.imgStatusTip.setLayoutParams(tip);


        // The thumbnail is requested at the displayed width and height, so the image matches the
        // space laid out for it.
        String img = ImageUrls.thumbFormatted(item.getImage(), (int) InputUtils.getScreenWidth(), pms.height);
        holder.image.setImageURI(Uri.parse(img));

        holder.orgPrice.setText(PriceFormat.formatYuan(item.getSkuPrice()));
        InputUtils.strikeThrough(holder.orgPrice);
        holder.price.setText(PriceFormat.formatAmount(item.getPrice()));

        // The tag is shown only for items whose open type is 20.
        holder.tag.setVisibility(item.getOpenType() == 20 ? View.VISIBLE : View.GONE);

        // An item without a partner shop product shows a reward of 0.
        int min = item.getPartnerShopProduct() != null ? item.getPartnerShopProduct().getAgentRewardMin() : 0;
        int max = item.getPartnerShopProduct() != null ? item.getPartnerShopProduct().getAgentRewardMax() : 0;

        // Both branches show max, and only the label differs. With min 500 and max 800, the "at
        // most" label is used and formatYuan(800) is shown.
        if (max == min) {
            holder.priceLb.setText("能赚：");
            holder.earn.setText(PriceFormat.formatYuan(max));
        } else {
            holder.priceLb.setText("最多能赚：");
            holder.earn.setText(PriceFormat.formatYuan(max));
        }

        holder.limitCount.setText(item.getLimitTotalBuyQuantity() + "件团");


        // A new listener is set on every bind, capturing this bind's holder and item, so a
        // recycled row never acts on its previous item.
        holder.rlOpt.setOnClickListener(new View.OnClickListener() {
            private static final String TAG = "Adapter";

            @Override
            public void onClick(View v) {

                // This stops a second popup from opening while the previous one is still animating
                // in or out.
                if (optDialog != null && optDialog.isAnimating()) {
                    AppLogger.log(TAG, "last dialog is showing..");
                    return;
                }

                // A new popup is built for each accepted tap, and its callbacks forward the item
                // captured for this row.
                optDialog = new GroupBuyingMgrOptDialog(v.getContext(), new GroupBuyingMgrOptDialog.OnOptionClickListener() {
                    @Override
                    public void onDelete() {
                        if (listener != null) {
                            listener.onOptDelete(item);
                        }
                    }

                    @Override
                    public void onShare() {
                        if (listener != null) {
                            listener.onOptShare(item);
                        }
                    }
                });


                optDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                optDialog.show(anchorView, holder.opt);
            }
        });

        // Options and earnings are hidden and both status tips shown when the product status is 20
        // or 30, or when a partner product exists with valid not equal to 10. An item with no
        // partner product is hidden only by its status. Both branches set every view, because a
        // recycled holder keeps whatever visibility it had before.
        if (item.getProductStatus() == 20 || item.getProductStatus() == 30 ||
                (item.getPartnerShopProduct()!=null && item.getPartnerShopProduct().getValid() != 10)) {
            holder.lyOpts.setVisibility(View.GONE);
            holder.earn.setVisibility(View.GONE);
            holder.unit.setVisibility(View.GONE);
            holder.priceLb.setVisibility(View.GONE);
            holder.imgStatusTip.setVisibility(View.VISIBLE);
            holder.statusTip.setVisibility(View.VISIBLE);
        } else {
            holder.lyOpts.setVisibility(View.VISIBLE);
            holder.lyOpts.setVisibility(View.VISIBLE);
            holder.earn.setVisibility(View.VISIBLE);
            holder.unit.setVisibility(View.VISIBLE);
            holder.priceLb.setVisibility(View.VISIBLE);
            holder.imgStatusTip.setVisibility(View.GONE);
            holder.statusTip.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int resId, ViewGroup parent) {
        // Always inflates the same row layout and ignores resId; the viewType is passed to the
        // holder unchanged.
        ViewHolder holder = new ViewHolder(inflateView(parent, R.layout.list_cell_agent_groupbuy_mgr), viewType);

        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        // Starts the image as a square at screen width; bindViewHolder then resizes it to the item's
        // ratio.
        para.height = (int) (1 * InputUtils.getScreenWidth());
        holder.image.setLayoutParams(para);
        return holder;
    }

    /**
     * Field names and ids must match those used by the binding class, which fills these fields
     * when it is built.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tag;
        @BindView(R.id.tv_desc)
        TextView desc;

        @BindView(R.id.iv_image)
        SimpleDraweeView image;

        @BindView(R.id.tv_title)
        TextView title;

        @BindView(R.id.tv_price)
        TextView price;

        @BindView(R.id.tv_org_price)
        TextView orgPrice;

        @BindView(R.id.tv_earn_price)
        TextView earn;

        @BindView(R.id.tv_limit_count)
        TextView limitCount;

        @BindView(R.id.iv_opt)
        View opt;

        @BindView(R.id.rl_opt)
        View rlOpt;

        @BindView(R.id.lt_opts)
        View lyOpts;

        @BindView(R.id.tv_price_lb)
        TextView priceLb;

        @BindView(R.id.tv_price_unit)
        View unit;

        @BindView(R.id.tv_image_status_tip)
        TextView imgStatusTip;

        @BindView(R.id.tv_status_tip)
        TextView statusTip;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * Called from the row popup with the item of the row whose option area was tapped.
     */
    public interface AgentGroupbuyOptListener {
        void onOptDelete(AgentGroupBuy item);

        void onOptShare(AgentGroupBuy item);
    }


}
