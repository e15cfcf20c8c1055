/*
 * Binds the nine view fields of a WholesaleInfoListAdapter.ViewHolder to child views of an
 * inflated row, and clears them again. The constructor looks up each id under the given source
 * view through ButterKnife's Utils.findRequiredViewAsType. unbind nulls every field and may run
 * only once per instance.
 */
package com.m1248.android.vendor.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class WholesaleInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private WholesaleInfoListAdapter.ViewHolder target;

  @UiThread
  public WholesaleInfoListAdapter$ViewHolder_ViewBinding(WholesaleInfoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unit'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.btn_opt, "field 'opt'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'total'", TextView.class);
    target.less = Utils.findRequiredViewAsType(source, R.id.tv_less_count, "field 'less'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress'", ProgressBar.class);
    target.priceWhat = Utils.findRequiredViewAsType(source, R.id.iv_price_what, "field 'priceWhat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleInfoListAdapter.ViewHolder target = this.target;
    // A second unbind fails fast here instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so this binding no longer references the holder.
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.unit = null;
    target.opt = null;
    target.total = null;
    target.less = null;
    target.progress = null;
    target.priceWhat = null;
  }
}
