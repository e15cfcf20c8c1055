/*
 * Wires the view fields of ShopDetailSimpleGoodsListAdapter.ViewHolder, including both divider
 * views, to one cell's children by resource id. unbind clears all of them and throws if called a
 * second time.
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

public class ShopDetailSimpleGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailSimpleGoodsListAdapter.ViewHolder target;

  @UiThread
  public ShopDetailSimpleGoodsListAdapter$ViewHolder_ViewBinding(
      ShopDetailSimpleGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails immediately if iv_image is absent from the cell or is not a SimpleDraweeView, with
    // 'image' named in the error.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.topSplit = Utils.findRequiredView(source, R.id.top_split, "field 'topSplit'");
    // Required because the adapter sets bottomSplit's visibility on every bind.
    target.bottomSplit = Utils.findRequiredView(source, R.id.bottom_split, "field 'bottomSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailSimpleGoodsListAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so further calls end in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.topSplit = null;
    target.bottomSplit = null;
  }
}
