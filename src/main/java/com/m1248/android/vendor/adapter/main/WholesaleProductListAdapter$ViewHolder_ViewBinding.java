/*
 * Binds the six view fields of a WholesaleProductListAdapter.ViewHolder to child views of an
 * inflated row, and clears them again. The constructor looks up each id under source with
 * Utils.findRequiredViewAsType. unbind nulls the fields and may be called only once.
 */
package com.m1248.android.vendor.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class WholesaleProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind detectable.
   */
  private WholesaleProductListAdapter.ViewHolder target;

  @UiThread
  public WholesaleProductListAdapter$ViewHolder_ViewBinding(WholesaleProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the stated class; the quoted
    // name is used in the error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unit'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.btn_opt, "field 'opt'", TextView.class);
    target.priceWhat = Utils.findRequiredViewAsType(source, R.id.iv_price_what, "field 'priceWhat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleProductListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.unit = null;
    target.opt = null;
    target.priceWhat = null;
  }
}
