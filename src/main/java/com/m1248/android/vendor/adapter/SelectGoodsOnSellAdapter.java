/*
 * Shows goods for selection, each row with an image, title, price and sold count. It can grey out
 * goods whose product status is 20 or 30, replacing price and sold count with tip labels. The
 * showSoldOutTip flag is fixed at construction and applies to every row; when it is false, all
 * rows get the normal look whatever their status. Items must be Goods, or the cast in
 * bindViewHolder throws.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Goods;
import com.midatia.common.base.BaseListAdapter;

public class SelectGoodsOnSellAdapter extends BaseListAdapter {

  /**
   * Assigned only in the constructor, so a change of mode needs a new adapter.
   */
  private final boolean showSoldOutTip;

  @Override
  public void bindViewHolder(int viewType, BaseListAdapter.ViewHolder holder, int position, Object data) {
    bindView(viewType, (ViewHolder) holder, position, (Goods) data);
  }

  @Override
  public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
    return createHolderPair(viewType, position, parent);
  }

  static class ViewHolder extends BaseListAdapter.ViewHolder {

    // views
    @BindView(R.id.item)
    View item;
    @BindView(R.id.iv_check)
    ImageView check;
    @BindView(R.id.iv_image)
    SimpleDraweeView image;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.tv_sold_count)
    TextView soldCount;
    @BindView(R.id.tv_image_status_tip)
    TextView imgTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    // ctr
    public ViewHolder(View itemView, int viewType) {
      super(itemView, viewType);
    }
  }

  public SelectGoodsOnSellAdapter(boolean showSoldOutTip) {
    this.showSoldOutTip = showSoldOutTip;
  }

  /**
   * Both branches below set the background and every visibility, because holders are recycled.
   * Without that, a normal row bound after a greyed-out one would keep the grey look and hidden
   * price.
   */
  public void bindView(int viewType, ViewHolder holder, int position, Goods data) {
    // image
    holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(data.getMainThumbnail())));
    // title
    holder.title.setText(data.getTitle());
    // price
    holder.price.setText(PriceFormat.formatYuan(data.getPrice()));
    // The sold count is inserted into the sold_count_format_2 string resource.
    holder.soldCount.setText(holder.soldCount.getResources().getString(R.string.sold_count_format_2, data.getSoldCount()));
    // status tip for product status 20 or 30
    if (showSoldOutTip && (data.getProductStatus() == 20 || data.getProductStatus() == 30)) {
      holder.item.setBackgroundResource(R.color.light_gray);
      holder.imgTip.setVisibility(View.VISIBLE);
      holder.tvTip.setVisibility(View.VISIBLE);
      // INVISIBLE keeps the space of price and sold count so the row does not shift. The tips use
      // GONE when hidden, so they take no space.
      holder.price.setVisibility(View.INVISIBLE);
      holder.soldCount.setVisibility(View.INVISIBLE);
    } else {
      holder.item.setBackgroundResource(R.drawable.list_item_background);
      holder.imgTip.setVisibility(View.GONE);
      holder.tvTip.setVisibility(View.GONE);
      holder.price.setVisibility(View.VISIBLE);
      holder.soldCount.setVisibility(View.VISIBLE);
    }
  }

  public ViewHolder createHolderPair(int viewType, int itemId, ViewGroup parent) {
    // views
    View itemView = inflateView(parent, R.layout.list_cell_select_goods_on_sell);
    // pair
    return new ViewHolder(itemView, viewType);
  }

}
