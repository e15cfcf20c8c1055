/*
 * Looks up each view a refund-list row holder needs in the row's root view and stores it in the
 * holder's fields, then clears those fields again on unbind. The constructor must run on the UI
 * thread before the holder is bound to data. Unbind may run only once: it drops its reference to
 * the holder first, so a second call finds it null and throws.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class RefundListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundListAdapter.ViewHolder target;

  @UiThread
  public RefundListAdapter$ViewHolder_ViewBinding(RefundListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the inflated layout or the
    // view has a different type. A layout change therefore fails when the row is created, not
    // later when it is bound.
    target.shop = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shop'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'refundPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even this call leaves the binding in the
    // already-cleared state.
    this.target = null;

    target.shop = null;
    target.status = null;
    target.price = null;
    target.image = null;
    target.num = null;
    target.title = null;
    target.spec = null;
    target.refundPrice = null;
    target.totalPrice = null;
  }
}
