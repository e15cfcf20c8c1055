/*
 * Finds the seven views of a proxy shop card by id, assigns them to
 * DiscoverProxyAdapter.ViewHolder, and nulls them on unbind. Construction runs on the UI thread
 * over the card's inflated view. A second unbind throws IllegalStateException.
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

public class DiscoverProxyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverProxyAdapter.ViewHolder target;

  @UiThread
  public DiscoverProxyAdapter$ViewHolder_ViewBinding(DiscoverProxyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    // goShop, item and hs are looked up as plain View without a type check; the adapter only sets
    // click listeners on them.
    target.goShop = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'goShop'");
    // The product strip container is typed LinearLayout because the adapter adds tiles to it with
    // LinearLayout params.
    target.container = Utils.findRequiredViewAsType(source, R.id.product_container, "field 'container'", LinearLayout.class);
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.hs = Utils.findRequiredView(source, R.id.hs, "field 'hs'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverProxyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks the binding as spent.
    this.target = null;

    target.icon = null;
    target.name = null;
    target.desc = null;
    target.goShop = null;
    target.container = null;
    target.item = null;
    target.hs = null;
  }
}
