/*
 * Connects a list row's holder to its layout. The constructor looks up the required text view in
 * the row's root and stores it on the holder, and unbind clears that reference so the holder no
 * longer keeps the view.
 */
package com.m1248.android.vendor.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

@SuppressWarnings("unchecked")
public class CustomDialog$SimpleListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomDialog.SimpleListItemAdapter.ViewHolder target;

  @UiThread
  public CustomDialog$SimpleListItemAdapter$ViewHolder_ViewBinding(CustomDialog.SimpleListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog.SimpleListItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
