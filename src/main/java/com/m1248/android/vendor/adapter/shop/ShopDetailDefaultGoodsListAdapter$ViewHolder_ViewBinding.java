/*
 * Wires the view fields of ShopDetailDefaultGoodsListAdapter.ViewHolder to the child views of one
 * list cell, and later releases them. The constructor looks up each child by resource id inside
 * the given source view and stores it on the holder. unbind clears those fields again, and a
 * binding can be unbound only once.
 */
package com.m1248.android.vendor.adapter.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class ShopDetailDefaultGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailDefaultGoodsListAdapter.ViewHolder target;

  @UiThread
  public ShopDetailDefaultGoodsListAdapter$ViewHolder_ViewBinding(
      ShopDetailDefaultGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife fails here when the id is absent under source or the view is not a
    // SimpleDraweeView; the quoted field name appears in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'soldCount'", TextView.class);
    // topSplit is bound as a plain View, so no type check is made, only the presence of the id.
    target.topSplit = Utils.findRequiredView(source, R.id.top_split, "field 'topSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailDefaultGoodsListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.soldCount = null;
    target.topSplit = null;
  }
}
