/*
 * Binds IncomeDetailPagerActivity's ViewPager and TabLayout fields by view id through
 * ButterKnife's Utils, and unbind clears them again. The one-argument constructor searches the
 * activity's window decor view. unbind works once; a second call finds target already null and
 * throws IllegalStateException.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class IncomeDetailPagerActivity_ViewBinding implements Unbinder {
  private IncomeDetailPagerActivity target;

  @UiThread
  public IncomeDetailPagerActivity_ViewBinding(IncomeDetailPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailPagerActivity_ViewBinding(IncomeDetailPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
