/*
 * Copies each view of a group-buy management row into the matching field of its view holder,
 * finding each view by resource id when the binding is built, and clears those fields on unbind.
 * The constructor does every lookup at once, so a row layout missing any id, or holding a view of
 * the wrong class for a typed field, fails right away rather than at first use. The target
 * reference is the only state. It stays set while the bindings are live, and it is nulled by
 * unbind, which may run only once.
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

public class AgentGrouponMgrListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind checks it to spot a repeated call.
   */
  private AgentGrouponMgrListAdapter.ViewHolder target;

  @UiThread
  public AgentGrouponMgrListAdapter$ViewHolder_ViewBinding(AgentGrouponMgrListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tag'", TextView.class);
    target.earn = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'earn'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
    target.priceLb = Utils.findRequiredViewAsType(source, R.id.tv_price_lb, "field 'priceLb'", TextView.class);
    // The unit, opt, rlOpt and lyOpts fields are fetched as plain View with no class check, so the
    // layout may use any view type for them.
    target.unit = Utils.findRequiredView(source, R.id.tv_price_unit, "field 'unit'");
    target.limitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'limitCount'", TextView.class);
    target.opt = Utils.findRequiredView(source, R.id.iv_opt, "field 'opt'");
    target.rlOpt = Utils.findRequiredView(source, R.id.rl_opt, "field 'rlOpt'");
    target.lyOpts = Utils.findRequiredView(source, R.id.lt_opts, "field 'lyOpts'");
    target.imgStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_image_status_tip, "field 'imgStatusTip'", TextView.class);
    target.statusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'statusTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentGrouponMgrListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views, so they are not kept
    // alive through it.
    target.title = null;
    target.desc = null;
    target.image = null;
    target.tag = null;
    target.earn = null;
    target.price = null;
    target.orgPrice = null;
    target.priceLb = null;
    target.unit = null;
    target.limitCount = null;
    target.opt = null;
    target.rlOpt = null;
    target.lyOpts = null;
    target.imgStatusTip = null;
    target.statusTip = null;
  }
}
