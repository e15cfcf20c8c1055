/*
 * Wires the views of one wholesale order list cell into the fields of
 * WholesaleInfoOrderAdapter.ViewHolder, following the ButterKnife Unbinder contract. The
 * constructor resolves each of the ten views by id from the inflated cell and stores it on the
 * holder, including the spec view, which the adapter shown never fills. unbind releases those
 * references and may run only once, since it clears its own target first.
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

public class WholesaleInfoOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WholesaleInfoOrderAdapter.ViewHolder target;

  @UiThread
  public WholesaleInfoOrderAdapter$ViewHolder_ViewBinding(WholesaleInfoOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.wholesaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_status, "field 'wholesaleStatus'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", SimpleDraweeView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'no'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.lessCount = Utils.findRequiredViewAsType(source, R.id.tv_less_count, "field 'lessCount'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'totalCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleInfoOrderAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so any later call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholesaleStatus = null;
    target.status = null;
    target.icon = null;
    target.price = null;
    target.num = null;
    target.no = null;
    target.spec = null;
    target.name = null;
    target.lessCount = null;
    target.totalCount = null;
  }
}
