/*
 * Binds HandleRefundActivity's two HandleRefundItemView fields by the ids top and bottom from the
 * given root, which defaults to the window's decor view. unbind nulls both fields and throws if
 * called a second time.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.HandleRefundItemView;

public class HandleRefundActivity_ViewBinding implements Unbinder {
  private HandleRefundActivity target;

  @UiThread
  public HandleRefundActivity_ViewBinding(HandleRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleRefundActivity_ViewBinding(HandleRefundActivity target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", HandleRefundItemView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HandleRefundItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleRefundActivity target = this.target;
    // target is cleared on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.bottom = null;
  }
}
