/*
 * Wires the view fields of ShopDetailHotsGoodsListAdapter.ViewHolder to one cell's image, title,
 * price and top divider, looked up by resource id under source. unbind clears those fields and may
 * be called only once per binding.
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

public class ShopDetailHotsGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailHotsGoodsListAdapter.ViewHolder target;

  @UiThread
  public ShopDetailHotsGoodsListAdapter$ViewHolder_ViewBinding(
      ShopDetailHotsGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails immediately when iv_image is missing or is not a SimpleDraweeView.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // Bound as a plain View, with presence checked but no type cast.
    target.topSplit = Utils.findRequiredView(source, R.id.top_split, "field 'topSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailHotsGoodsListAdapter.ViewHolder target = this.target;
    // The nulled target marks this binding as already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.topSplit = null;
  }
}
