/*
 * Looks up the header row's consignee text views, delivery-type radio group, company picker row
 * and tracking-number input by id, and assigns them to a DeliverGoodsAdapter.HeaderHolder. Unbind
 * nulls them again. Construction runs on the UI thread over the header's inflated view, and unbind
 * is allowed only once before it throws IllegalStateException.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class DeliverGoodsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private DeliverGoodsAdapter.HeaderHolder target;

  @UiThread
  public DeliverGoodsAdapter$HeaderHolder_ViewBinding(DeliverGoodsAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // lySelect and lyNo are typed only as View, so findRequiredView is used without a class check;
    // the adapter shows or hides both together when the delivery type changes.
    target.lySelect = Utils.findRequiredView(source, R.id.ly_select, "field 'lySelect'");
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
    target.lyNo = Utils.findRequiredView(source, R.id.ly_no, "field 'lyNo'");
    // This EditText is the tracking-number input whose text the adapter's watcher copies into
    // expressNo.
    target.no = Utils.findRequiredViewAsType(source, R.id.et_deliver_no, "field 'no'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverGoodsAdapter.HeaderHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tel = null;
    target.address = null;
    target.rgType = null;
    target.lySelect = null;
    target.company = null;
    target.lyNo = null;
    target.no = null;
  }
}
