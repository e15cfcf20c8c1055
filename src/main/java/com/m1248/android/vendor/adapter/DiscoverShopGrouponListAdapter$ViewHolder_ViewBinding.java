/*
 * Connects a DiscoverShopGrouponListAdapter.ViewHolder to the views of one inflated row, and later
 * lets go of them through ButterKnife's Unbinder contract. The constructor finds fourteen views by
 * id under the given root and writes them into the holder's fields. unbind nulls those same
 * fields. Each instance serves one holder for a single bind-then-unbind cycle.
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

public class DiscoverShopGrouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DiscoverShopGrouponListAdapter.ViewHolder target;

  @UiThread
  public DiscoverShopGrouponListAdapter$ViewHolder_ViewBinding(
      DiscoverShopGrouponListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tag'", TextView.class);
    target.earn = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'earn'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.limitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'limitCount'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'opt'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
    target.priceLb = Utils.findRequiredViewAsType(source, R.id.tv_price_lb, "field 'priceLb'", TextView.class);
    // These four are plain View lookups with no type check, because the adapter only toggles their
    // visibility.
    target.unit = Utils.findRequiredView(source, R.id.tv_unit, "field 'unit'");
    target.opts = Utils.findRequiredView(source, R.id.lt_opts, "field 'opts'");
    target.statusTip = Utils.findRequiredView(source, R.id.tv_status_tip, "field 'statusTip'");
    target.imageStatusTip = Utils.findRequiredView(source, R.id.tv_image_status_tip, "field 'imageStatusTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverShopGrouponListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder stops keeping the row's views reachable.
    target.title = null;
    target.desc = null;
    target.image = null;
    target.tag = null;
    target.earn = null;
    target.price = null;
    target.limitCount = null;
    target.opt = null;
    target.orgPrice = null;
    target.priceLb = null;
    target.unit = null;
    target.opts = null;
    target.statusTip = null;
    target.imageStatusTip = null;
  }
}
