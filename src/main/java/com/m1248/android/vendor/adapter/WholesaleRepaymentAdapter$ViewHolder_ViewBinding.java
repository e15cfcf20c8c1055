/*
 * Connects the six views of a repayment row to the fields of WholesaleRepaymentAdapter.ViewHolder,
 * and clears them again on unbind. Any id missing from the row makes the constructor throw.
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

public class WholesaleRepaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  private WholesaleRepaymentAdapter.ViewHolder target;

  @UiThread
  public WholesaleRepaymentAdapter$ViewHolder_ViewBinding(WholesaleRepaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'check'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    // Fetched without a type check, because the adapter only toggles its visibility.
    target.disable = Utils.findRequiredView(source, R.id.disable, "field 'disable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleRepaymentAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.title = null;
    target.image = null;
    target.price = null;
    target.time = null;
    target.disable = null;
  }
}
