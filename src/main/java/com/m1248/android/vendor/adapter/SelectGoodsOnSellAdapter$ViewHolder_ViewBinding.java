/*
 * Stores the eight views of a goods-selection row in the holder, then nulls them all on unbind.
 * Binding must run on the UI thread before bindView reads the fields. A second unbind throws
 * IllegalStateException, because the holder reference is cleared first.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class SelectGoodsOnSellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGoodsOnSellAdapter.ViewHolder target;

  @UiThread
  public SelectGoodsOnSellAdapter$ViewHolder_ViewBinding(
      SelectGoodsOnSellAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has a different type.
    target.check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'check'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'soldCount'", TextView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.tv_image_status_tip, "field 'imgTip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // item is looked up without a type check because the holder keeps it as a plain View for its
    // background.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsOnSellAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.soldCount = null;
    target.imgTip = null;
    target.tvTip = null;
    target.item = null;
  }
}
