/*
 * Binds the activity's container2 field to R.id.container_2 and clears it again on unbind.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ProxyMarketActivityV2_ViewBinding implements Unbinder {
  private ProxyMarketActivityV2 target;

  @UiThread
  public ProxyMarketActivityV2_ViewBinding(ProxyMarketActivityV2 target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyMarketActivityV2_ViewBinding(ProxyMarketActivityV2 target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field in the message, if the layout lacks
    // R.id.container_2.
    target.container2 = Utils.findRequiredView(source, R.id.container_2, "field 'container2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyMarketActivityV2 target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container2 = null;
  }
}
