/*
 * Binds the eight views of a proxy-goods row onto the fields of
 * SelectProxyGoodsListAdapter.ViewHolder, and can clear them again. The constructor looks up each
 * view by id under the row view, so it must run before the adapter reads the holder. unbind
 * reverses this once.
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

public class SelectProxyGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; unbind sets it to null so that a second unbind call can be
   * detected.
   */
  private SelectProxyGoodsListAdapter.ViewHolder target;

  @UiThread
  public SelectProxyGoodsListAdapter$ViewHolder_ViewBinding(SelectProxyGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is of another class.
    // The quoted field name goes into that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.conPrice = Utils.findRequiredViewAsType(source, R.id.tv_consignment_price, "field 'conPrice'", TextView.class);
    target.conPriceLb = Utils.findRequiredViewAsType(source, R.id.tv_consignment_price_lb, "field 'conPriceLb'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'opt'", TextView.class);
    target.lySpecContainer = Utils.findRequiredViewAsType(source, R.id.ly_spec_container, "field 'lySpecContainer'", LinearLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'expand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProxyGoodsListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a repeated call fails here instead of clearing an
    // already-cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder.
    target.image = null;
    target.title = null;
    target.conPrice = null;
    target.conPriceLb = null;
    target.price = null;
    target.opt = null;
    target.lySpecContainer = null;
    target.expand = null;
  }
}
