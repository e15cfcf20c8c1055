/*
 * Fills and clears the two view fields of GoodsProxyManagerFragment. The constructor looks up the
 * tab layout and the pager by id in the source view and assigns them; the lookup fails if either
 * view is missing or of the wrong type. unbind nulls the fields and the target, so calling unbind
 * a second time throws IllegalStateException.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class GoodsProxyManagerFragment_ViewBinding implements Unbinder {
  private GoodsProxyManagerFragment target;

  @UiThread
  public GoodsProxyManagerFragment_ViewBinding(GoodsProxyManagerFragment target, View source) {
    this.target = target;

    target.mTabLayoutLeft = Utils.findRequiredViewAsType(source, R.id.tab_layout_left, "field 'mTabLayoutLeft'", TabLayout.class);
    target.mViewPagerLeft = Utils.findRequiredViewAsType(source, R.id.view_pager_left, "field 'mViewPagerLeft'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsProxyManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutLeft = null;
    target.mViewPagerLeft = null;
  }
}
