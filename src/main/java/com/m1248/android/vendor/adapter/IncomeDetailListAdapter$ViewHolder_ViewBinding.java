/*
 * Connects an IncomeDetailListAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up four required text views by id in the source view and stores them in the holder's
 * fields, and unbind later clears those fields and releases the holder.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class IncomeDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeDetailListAdapter.ViewHolder target;

  @UiThread
  public IncomeDetailListAdapter$ViewHolder_ViewBinding(IncomeDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'date'", TextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'channel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.price = null;
    target.date = null;
    target.channel = null;
  }
}
