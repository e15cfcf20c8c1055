/*
 * Wires each view field of the group-buy list cell holder to its view in an inflated row, and
 * later clears those fields again. The constructor looks every ID up under the given root and
 * stores the result straight into the holder, so it must run before any bind reads the fields.
 * unbind detaches the holder and nulls each field, and it may run only once per binding.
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

public class ProxyMarketGroupBuyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ProxyMarketGroupBuyListAdapter.ViewHolder target;

  @UiThread
  public ProxyMarketGroupBuyListAdapter$ViewHolder_ViewBinding(ProxyMarketGroupBuyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent under source or the view is not of the
    // given class; the quoted field name is used in that error message.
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
    // These four are stored as plain View, so only their presence is checked and no cast happens;
    // the adapter only changes their visibility.
    target.unit = Utils.findRequiredView(source, R.id.tv_unit, "field 'unit'");
    target.opts = Utils.findRequiredView(source, R.id.lt_opts, "field 'opts'");
    target.statusTip = Utils.findRequiredView(source, R.id.tv_status_tip, "field 'statusTip'");
    target.imageStatusTip = Utils.findRequiredView(source, R.id.tv_image_status_tip, "field 'imageStatusTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyMarketGroupBuyListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here rather than acting on a holder that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call reaches the check above.
    this.target = null;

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
