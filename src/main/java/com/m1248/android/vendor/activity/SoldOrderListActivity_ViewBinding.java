/*
 * Connects SoldOrderListActivity's two tab strips, two pagers and two pane containers to their
 * layout ids, and nulls them again on unbind. There are no click handlers, so the only state held
 * is the activity reference. unbind throws on a second call. The constructor fails if any required
 * view is missing or has the wrong type.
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

public class SoldOrderListActivity_ViewBinding implements Unbinder {
  private SoldOrderListActivity target;

  @UiThread
  public SoldOrderListActivity_ViewBinding(SoldOrderListActivity target) {
    // Without a source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoldOrderListActivity_ViewBinding(SoldOrderListActivity target, View source) {
    this.target = target;

    target.mTabLayoutLeft = Utils.findRequiredViewAsType(source, R.id.tab_layout_left, "field 'mTabLayoutLeft'", TabLayout.class);
    target.mViewPagerLeft = Utils.findRequiredViewAsType(source, R.id.view_pager_left, "field 'mViewPagerLeft'", ViewPager.class);
    target.mTabLayoutRight = Utils.findRequiredViewAsType(source, R.id.tab_layout_right, "field 'mTabLayoutRight'", TabLayout.class);
    target.mViewPagerRight = Utils.findRequiredViewAsType(source, R.id.view_pager_right, "field 'mViewPagerRight'", ViewPager.class);
    // The pane containers only need visibility changes, so they are bound as plain Views without a
    // cast.
    target.left = Utils.findRequiredView(source, R.id.ly_left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.ly_right, "field 'right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldOrderListActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught here rather than nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutLeft = null;
    target.mViewPagerLeft = null;
    target.mTabLayoutRight = null;
    target.mViewPagerRight = null;
    target.left = null;
    target.right = null;
  }
}
