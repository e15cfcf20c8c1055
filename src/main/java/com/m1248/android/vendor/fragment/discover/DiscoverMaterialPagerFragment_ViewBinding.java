/*
 * Connects DiscoverMaterialPagerFragment to its inflated layout. The constructor finds the pager
 * and tab views in source and assigns them to the fragment's fields, and unbind sets them back to
 * null.
 */
package com.m1248.android.vendor.fragment.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class DiscoverMaterialPagerFragment_ViewBinding implements Unbinder {
  private DiscoverMaterialPagerFragment target;

  @UiThread
  public DiscoverMaterialPagerFragment_ViewBinding(DiscoverMaterialPagerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_inner, "field 'mViewPager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverMaterialPagerFragment target = this.target;
    // The null check comes first, so a second unbind fails here without touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTab = null;
  }
}
