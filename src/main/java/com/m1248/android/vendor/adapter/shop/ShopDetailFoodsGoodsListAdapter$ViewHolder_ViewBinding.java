/*
 * Wires the view fields of ShopDetailFoodsGoodsListAdapter.ViewHolder to one cell's child views,
 * including the top and bottom divider views, and releases them on unbind. The fields are looked
 * up by resource id under source. A binding instance can be unbound only once.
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

public class ShopDetailFoodsGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailFoodsGoodsListAdapter.ViewHolder target;

  @UiThread
  public ShopDetailFoodsGoodsListAdapter$ViewHolder_ViewBinding(
      ShopDetailFoodsGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails immediately if the cell layout lacks iv_image or if that view is not a
    // SimpleDraweeView, naming 'image' in the error.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.topSplit = Utils.findRequiredView(source, R.id.top_split, "field 'topSplit'");
    // bottomSplit is required as well, since the adapter toggles its visibility on every bind.
    target.bottomSplit = Utils.findRequiredView(source, R.id.bottom_split, "field 'bottomSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailFoodsGoodsListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.topSplit = null;
    target.bottomSplit = null;
  }
}
