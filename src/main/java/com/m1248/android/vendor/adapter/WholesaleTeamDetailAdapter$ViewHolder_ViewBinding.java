/*
 * Binds the nine view fields of a WholesaleTeamDetailAdapter.ViewHolder to child views of one item
 * layout, then clears them again. The constructor looks up each id under the source view and casts
 * it to the field's type. unbind drops those references and may succeed only once per binding.
 */
package com.m1248.android.vendor.adapter;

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

public class WholesaleTeamDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so null here means the bindings are already
   * cleared.
   */
  private WholesaleTeamDetailAdapter.ViewHolder target;

  @UiThread
  public WholesaleTeamDetailAdapter$ViewHolder_ViewBinding(WholesaleTeamDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's lookup throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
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
    WholesaleTeamDetailAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the holder stop referencing the views.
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
