/*
 * Assigns the view pager and tab layout fields of SelectGroupBuysPagerActivity from its inflated
 * layout. It sets them to null again on unbind.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.vendor.R;

public class SelectGroupBuysPagerActivity_ViewBinding implements Unbinder {
  private SelectGroupBuysPagerActivity target;

  @UiThread
  public SelectGroupBuysPagerActivity_ViewBinding(SelectGroupBuysPagerActivity target) {
    // Without an explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupBuysPagerActivity_ViewBinding(SelectGroupBuysPagerActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast to the
    // requested class. Binding therefore fails at once on a layout mismatch.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before being cleared, so its fields can still be nulled.
    // Calling unbind twice throws.
    SelectGroupBuysPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
