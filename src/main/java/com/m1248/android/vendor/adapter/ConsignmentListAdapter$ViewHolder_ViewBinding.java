/*
 * Finds the nine views of a consignment row by id and stores them in the holder's fields when
 * built, so a missing or wrongly typed view fails at once. Unbind drops every reference and may be
 * called only once, since it relies on the target still being set.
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

public class ConsignmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; its null value marks the bindings as cleared.
   */
  private ConsignmentListAdapter.ViewHolder target;

  @UiThread
  public ConsignmentListAdapter$ViewHolder_ViewBinding(ConsignmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The two price containers are fetched as plain View, so the layout may use any view class for
    // them.
    target.lyConsignmentPrice = Utils.findRequiredView(source, R.id.ly_consignment_price, "field 'lyConsignmentPrice'");
    target.consignmentPrice = Utils.findRequiredViewAsType(source, R.id.tv_consignment_price, "field 'consignmentPrice'", TextView.class);
    target.lyPrice = Utils.findRequiredView(source, R.id.ly_price, "field 'lyPrice'");
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'opt'", TextView.class);
    // The spec container must be a LinearLayout because bindViewHolder adds rows with LinearLayout
    // parameters.
    target.lySpecContainer = Utils.findRequiredViewAsType(source, R.id.ly_spec_container, "field 'lySpecContainer'", LinearLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'expand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignmentListAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from referencing the row's views after unbinding.
    target.image = null;
    target.title = null;
    target.lyConsignmentPrice = null;
    target.consignmentPrice = null;
    target.lyPrice = null;
    target.price = null;
    target.opt = null;
    target.lySpecContainer = null;
    target.expand = null;
  }
}
