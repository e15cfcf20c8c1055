/*
 * Finds the tab layout and view pager of OrderRecordListActivity by id under a root view and
 * stores them in its fields; by default the root is the window's decor view. Because the lookup
 * uses findRequiredViewAsType, it throws when either view is missing or has another type. unbind
 * nulls both fields again.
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

public class OrderRecordListActivity_ViewBinding implements Unbinder {
  private OrderRecordListActivity target;

  @UiThread
  public OrderRecordListActivity_ViewBinding(OrderRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRecordListActivity_ViewBinding(OrderRecordListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordListActivity target = this.target;
    // The first call sets target to null, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
