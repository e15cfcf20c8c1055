/*
 * Links ShopDetailFragment's mBanner field to the user_info_order view of a given layout and
 * clears the field again on unbind.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.UserOrderInfoBanner;

public class ShopDetailFragment_ViewBinding implements Unbinder {
  private ShopDetailFragment target;

  @UiThread
  public ShopDetailFragment_ViewBinding(ShopDetailFragment target, View source) {
    this.target = target;

    // Throws if the layout has no user_info_order view of that type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.user_info_order, "field 'mBanner'", UserOrderInfoBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailFragment target = this.target;
    // Unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
