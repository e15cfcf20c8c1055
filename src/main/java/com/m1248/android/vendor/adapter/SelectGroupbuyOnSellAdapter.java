/*
 * Shows group-buy products for selection. The sameAddress flag, set at construction, applies to
 * every row and decides which count, icon and tag are shown: the total buy-quantity limit or the
 * member-count limit. A row is greyed out, with tips in place of price and count, when product
 * status is 20 or 30, or when it has a partner shop product whose valid value is not 10. Items
 * must be AgentGroupBuy, or the cast throws.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.midatia.common.base.BaseListAdapter;

public class SelectGroupbuyOnSellAdapter extends BaseListAdapter {

  @Override
  public void bindViewHolder(int viewType, BaseListAdapter.ViewHolder holder, int position, Object data) {
    bindView(viewType, (ViewHolder) holder, position, (AgentGroupBuy) data);
  }

  @Override
  public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
    return createHolderPair(viewType, position, parent);
  }

  static class ViewHolder extends BaseListAdapter.ViewHolder {

    // views
    @BindView(R.id.content)
    View content;
    @BindView(R.id.iv_image)
    SimpleDraweeView image;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_count)
    TextView count;
    @BindView(R.id.tv_tag)
    TextView tag;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.iv_select)
    CheckedTextView selected;
    @BindView(R.id.tv_image_status_tip)
    TextView imgTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    // ctr
    public ViewHolder(View itemView, int viewType) {
      super(itemView, viewType);
    }
  }

  /**
   * Assigned only in the constructor, so all rows of one adapter use the same mode.
   */
  private boolean sameAddress;

  public SelectGroupbuyOnSellAdapter(boolean sameAddress) {
    this.sameAddress = sameAddress;
  }

  /**
   * Every branch sets both states of the background and visibilities, so recycled holders never
   * keep the look of their previous row.
   */
  public void bindView(int viewType, ViewHolder holder, int position, AgentGroupBuy data) {
    // image
    holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(data.getImage())));
    // title
    holder.title.setText(data.getName());
    // count/tag
    holder.count.setText(sameAddress ? (data.getLimitTotalBuyQuantity() + "件团") : (data.getLimitMemberCount() + "人团"));
    // The icon goes to the left of the count; the zeros leave the other three sides without a
    // drawable.
    holder.count.setCompoundDrawablesWithIntrinsicBounds(sameAddress ? R.mipmap.ic_count_groupon : R.mipmap.ic_count_groupbuy, 0, 0, 0);
    holder.tag.setText(sameAddress ? "同址团" : "拼团");
    // price
    holder.price.setText(PriceFormat.formatYuan(data.getPrice()));
    // status tip: product status 20 or 30, or a partner product whose valid flag is not 10
    if (data.getProductStatus() == 20 || data.getProductStatus() == 30 || (data.getPartnerShopProduct() != null && data.getPartnerShopProduct().getValid() != 10)) {
      holder.content.setBackgroundResource(R.color.light_gray);
      holder.imgTip.setVisibility(View.VISIBLE);
      holder.tvTip.setVisibility(View.VISIBLE);
      holder.price.setVisibility(View.INVISIBLE);
      // The count is hidden, but the tag stays visible in both states.
      holder.count.setVisibility(View.INVISIBLE);
    } else {
      holder.content.setBackgroundResource(R.drawable.list_item_background);
      holder.imgTip.setVisibility(View.GONE);
      holder.tvTip.setVisibility(View.GONE);
      holder.price.setVisibility(View.VISIBLE);
      holder.count.setVisibility(View.VISIBLE);
    }

  }

  /**
   * itemId receives the row position passed in by createViewHolder.
   */
  public ViewHolder createHolderPair(int viewType, int itemId, ViewGroup parent) {
    // views
    View itemView = inflateView(parent, R.layout.list_cell_select_groupbuy);
    // pair
    return new ViewHolder(itemView, viewType);
  }

}
