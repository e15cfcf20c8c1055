/*
 * Lists an agent's group buys as full-width cards. Each row gets an image sized from the item's
 * aspect ratio, the original and group prices, the agent's reward and a member-count label.
 * Tapping a row's options area opens a GroupBuyingMgrOptDialog, and its delete and share choices
 * are forwarded to the GroupBuyOptListener. Items ruled out by their product status or by their
 * partner product's validity hide the options and the reward and show status tips instead. One
 * dialog field is shared by all rows, so a new tap is ignored while the previous dialog is still
 * animating.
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

public class AgentGroupBuyMgrListAdapter extends BaseListAdapter<AgentGroupBuy, AgentGroupBuyMgrListAdapter.ViewHolder> {

    private GroupBuyOptListener listener;

    public interface GroupBuyOptListener {

        public void onOptDelete(AgentGroupBuy agentGroupBuy);

        public void onOptShare(AgentGroupBuy agentGroupBuy);

    }

    private final View anchorView;
    /**
     * Holds the last dialog opened from any row; it is read only to skip taps while that dialog
     * animates.
     */
    private GroupBuyingMgrOptDialog optDialog;

    /**
     * The anchor is passed to every dialog this adapter opens; the listener may be null.
     */
    public AgentGroupBuyMgrListAdapter(View anchor, GroupBuyOptListener listener) {
        super();
        this.anchorView = anchor;
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(int listPosition, final ViewHolder viewHolder, int position, final AgentGroupBuy groupBuy) {
        viewHolder.title.setText(groupBuy.getName());
        viewHolder.desc.setText(groupBuy.getDescription());
        float imageRatio = 1f;
        if(groupBuy != null) {
            // cache the image ratio on the item so it is computed only once
            if(groupBuy.getLocalImageRatio() > 0f) {
                imageRatio = groupBuy.getLocalImageRatio();
            } else {
                imageRatio = ImageUrls.aspectRatio(groupBuy.getImage(), 1f);
                groupBuy.setLocalImageRatio(imageRatio);
            }
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
        // Height is the ratio times the screen width: a ratio of 0.75 on a 1080-pixel-wide screen
        // gives 810 pixels. setLayoutParams is needed so the changed height is laid out.
        layoutParams.height = (int) (imageRatio * InputUtils.getScreenWidth());
        viewHolder.image.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.imgStatusTip.getLayoutParams();
        // The image status tip copies the image height so both have the same size.
        params.height = layoutParams.height;
        viewHolder.imgStatusTip.setLayoutParams(params);
        // The thumbnail is requested at the image's on-screen width and height.
        String imgUrl = ImageUrls.thumbFormatted(groupBuy.getImage(), (int) InputUtils.getScreenWidth(), layoutParams.height);
        viewHolder.image.setImageURI(Uri.parse(imgUrl));
        viewHolder.orgPrice.setText(PriceFormat.formatYuan(groupBuy.getSkuPrice()));
        InputUtils.strikeThrough(viewHolder.orgPrice);
        viewHolder.price.setText(PriceFormat.formatAmount(groupBuy.getPrice()));
        // The tag shows only for open type 20.
        viewHolder.tag.setVisibility(groupBuy.getOpenType() == 20 ? View.VISIBLE : View.GONE);
        // A group buy without a partner product shows a reward of 0.
        int minReward = groupBuy.getPartnerShopProduct() != null ? groupBuy.getPartnerShopProduct().getAgentRewardMin() : 0;
        int maxReward = groupBuy.getPartnerShopProduct() != null ? groupBuy.getPartnerShopProduct().getAgentRewardMax() : 0;
        // Equal minimum and maximum show the 能赚 (can earn) label, otherwise 最多能赚 (can earn at
        // most); both branches show the maximum. Example: a minimum of 500 and a maximum of 800
        // show the second label with formatYuan(800).
        if(maxReward == minReward) {
            viewHolder.priceLb.setText("能赚：");
            viewHolder.earn.setText(PriceFormat.formatYuan(maxReward));
        } else {
            viewHolder.priceLb.setText("最多能赚：");
            viewHolder.earn.setText(PriceFormat.formatYuan(maxReward));
        }
        // A limit of 3 reads 3人团 (three-person group).
        viewHolder.limitCount.setText(groupBuy.getLimitMemberCount() + "人团");

        // A new listener on each bind captures this row's holder and item, so a reused row acts on
        // the item it now shows.
        viewHolder.rlOpt.setOnClickListener(new View.OnClickListener() {
            private static final String TAG = "Adapter";

            @Override
            public void onClick(View view) {
                // The field is shared by all rows, so while any earlier dialog still animates,
                // taps on every row are ignored.
                if(optDialog != null && optDialog.isAnimating()) {
                    AppLogger.debug(TAG, "last dialog is showing..");
                    return;
                }

                // Each tap builds a fresh dialog whose delete and share callbacks forward the
                // captured group buy, and do nothing when no listener was given.
                optDialog = new GroupBuyingMgrOptDialog(view.getContext(), new GroupBuyingMgrOptDialog.OnOptionClickListener() {
                    @Override
                    public void onDelete() {
                        if(listener != null) {
                            listener.onOptDelete(groupBuy);
                        }
                    }

                    @Override
                    public void onShare() {
                        if(listener != null) {
                            listener.onOptShare(groupBuy);
                        }
                    }
                });

                optDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
                // The dialog receives both the constructor's anchor view and this row's opt icon.
                optDialog.show(anchorView, viewHolder.opt);
            }
        });

        // Product status 20 or 30, or a partner product whose valid flag is not 10, hides the
        // options, reward, unit and label and shows both status tips. A missing partner product
        // does not trigger this case on its own.
        if(groupBuy.getProductStatus() == 20 || groupBuy.getProductStatus() == 30 ||
           (groupBuy.getPartnerShopProduct() != null && groupBuy.getPartnerShopProduct().getValid() != 10)) {
            viewHolder.lyOpts.setVisibility(View.GONE);
            viewHolder.earn.setVisibility(View.GONE);
            viewHolder.unit.setVisibility(View.GONE);
            viewHolder.priceLb.setVisibility(View.GONE);
            viewHolder.imgStatusTip.setVisibility(View.VISIBLE);
            viewHolder.statusTip.setVisibility(View.VISIBLE);
        } else {
            // Every view toggled in the other branch is reset here, so a reused row doesn't keep
            // the hidden state of its previous item.
            viewHolder.lyOpts.setVisibility(View.VISIBLE);
            viewHolder.lyOpts.setVisibility(View.VISIBLE);
            viewHolder.earn.setVisibility(View.VISIBLE);
            viewHolder.unit.setVisibility(View.VISIBLE);
            viewHolder.priceLb.setVisibility(View.VISIBLE);
            viewHolder.imgStatusTip.setVisibility(View.GONE);
            viewHolder.statusTip.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        View view = inflateView(parent, R.layout.list_cell_agent_groupbuy_mgr);
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
        // Each new row's image starts square at screen width; bindViewHolder then resizes it to
        // the item's ratio.
        layoutParams.height = (int) (InputUtils.getScreenWidth() * 1f);
        viewHolder.image.setLayoutParams(layoutParams);
        return viewHolder;
    }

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
        @BindView(R.id.tv_org_price)
        TextView orgPrice;
        @BindView(R.id.tv_price_lb)
        TextView priceLb;
        @BindView(R.id.tv_price_unit)
        View unit;
        @BindView(R.id.tv_limit_count)
        TextView limitCount;
        @BindView(R.id.iv_opt)
        View opt;
        @BindView(R.id.rl_opt)
        View rlOpt;
        @BindView(R.id.lt_opts)
        View lyOpts;
        @BindView(R.id.tv_image_status_tip)
        TextView imgStatusTip;
        @BindView(R.id.tv_status_tip)
        TextView statusTip;

        public ViewHolder(View itemView, int listViewType) {
            super(itemView, listViewType);
        }

    }

}
