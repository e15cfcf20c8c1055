/*
 * Binds the nine views of a settlement-record row onto the fields of
 * SettleAccountGoodsListAdapter.ViewHolder, and can clear them again. The constructor finds each
 * view by id under the row view before the adapter fills it. unbind undoes this exactly once.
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

public class SettleAccountGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which marks the binding as cleared.
   */
  private SettleAccountGoodsListAdapter.ViewHolder target;

  @UiThread
  public SettleAccountGoodsListAdapter$ViewHolder_ViewBinding(SettleAccountGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when a required id is absent from the row layout or the view is of another class. The
    // quoted field name appears in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.earnPriceLb = Utils.findRequiredViewAsType(source, R.id.tv_earn_price_lb, "field 'earnPriceLb'", TextView.class);
    target.earnPrice = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'earnPrice'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNo'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleAccountGoodsListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views from the holder.
    target.image = null;
    target.title = null;
    target.status = null;
    target.price = null;
    target.earnPriceLb = null;
    target.earnPrice = null;
    target.time = null;
    target.orderNo = null;
    target.type = null;
  }
}
