/*
 * Connects the views of one proxy-goods row to the holder's fields, and releases them again later.
 * The constructor looks up eight ids in the given row view through ButterKnife's Utils, casts each
 * to its declared widget type and keeps the holder. unbind clears that holder and every field the
 * constructor set, and it can succeed only once for each binding.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class DiscoverShopProxyGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverShopProxyGoodsListAdapter.ViewHolder holder;

  /**
   * Utils.findRequiredViewAsType throws, naming the field, when an id is absent from the row
   * layout or the view has another type, so the layout must contain all eight ids.
   */
  @UiThread
  public DiscoverShopProxyGoodsListAdapter$ViewHolder_ViewBinding(
      DiscoverShopProxyGoodsListAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    holder.image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    holder.title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'title'", TextView.class);
    holder.conPrice = Utils.findRequiredViewAsType(view, R.id.tv_consignment_price, "field 'conPrice'", TextView.class);
    holder.conPriceLb = Utils.findRequiredViewAsType(view, R.id.tv_consignment_price_lb, "field 'conPriceLb'", TextView.class);
    holder.price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'price'", TextView.class);
    holder.opt = Utils.findRequiredViewAsType(view, R.id.tv_opt, "field 'opt'", TextView.class);
    holder.lySpecContainer = Utils.findRequiredViewAsType(view, R.id.ly_spec_container, "field 'lySpecContainer'", LinearLayout.class);
    holder.expand = Utils.findRequiredViewAsType(view, R.id.tv_expand, "field 'expand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the stored holder already null and throws, so callers must call it at
    // most once.
    DiscoverShopProxyGoodsListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.image = null;
    holder.title = null;
    holder.conPrice = null;
    holder.conPriceLb = null;
    holder.price = null;
    holder.opt = null;
    holder.lySpecContainer = null;
    holder.expand = null;
  }
}
