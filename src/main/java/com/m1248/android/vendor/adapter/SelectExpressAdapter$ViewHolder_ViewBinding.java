/*
 * Looks up the single name text view of an express-selection row in the row's root view and stores
 * it in the holder, then nulls it on unbind. A second unbind throws IllegalStateException, because
 * the first call already cleared the holder reference.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class SelectExpressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectExpressAdapter.ViewHolder target;

  @UiThread
  public SelectExpressAdapter$ViewHolder_ViewBinding(SelectExpressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_name is missing from the layout or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExpressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
