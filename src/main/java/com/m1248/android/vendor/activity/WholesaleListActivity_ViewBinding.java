/*
 * Connects WholesaleListActivity's tab layout, view pager and no-right view to its fields, looking
 * them up under a root view. unbind clears the fields again. No click handlers are bound, so
 * unbind has nothing else to undo.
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
import com.m1248.android.vendor.activity.view.WholesaleNoRightView;

public class WholesaleListActivity_ViewBinding implements Unbinder {
  private WholesaleListActivity target;

  @UiThread
  public WholesaleListActivity_ViewBinding(WholesaleListActivity target) {
    // The single-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleListActivity_ViewBinding(WholesaleListActivity target, View source) {
    this.target = target;

    // These are required lookups: ButterKnife's Utils fails right away if a view id is missing or
    // has the wrong type, instead of leaving a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mNoRightView = Utils.findRequiredViewAsType(source, R.id.nrv, "field 'mNoRightView'", WholesaleNoRightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleListActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mNoRightView = null;
  }
}
