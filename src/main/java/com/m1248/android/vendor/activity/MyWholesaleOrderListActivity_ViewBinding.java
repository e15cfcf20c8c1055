/*
 * Binds the activity's tab_layout and view_pager views into its mTabLayout and mViewPager fields,
 * and clears both fields on unbind.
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

public class MyWholesaleOrderListActivity_ViewBinding implements Unbinder {
  private MyWholesaleOrderListActivity target;

  @UiThread
  public MyWholesaleOrderListActivity_ViewBinding(MyWholesaleOrderListActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWholesaleOrderListActivity_ViewBinding(MyWholesaleOrderListActivity target,
      View source) {
    this.target = target;

    // Lookup fails when the id is absent or the view is of another type, so the layout must
    // contain both views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWholesaleOrderListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
