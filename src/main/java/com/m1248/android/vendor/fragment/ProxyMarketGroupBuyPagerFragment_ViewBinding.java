/*
 * Binds the pager fragment's tab layout and view pager from an inflated view, and clears them
 * again on unbind. The constructor looks up each required view by id and type and assigns it to
 * the fragment field. unbind nulls both fields and drops the fragment reference.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.vendor.R;

public class ProxyMarketGroupBuyPagerFragment_ViewBinding implements Unbinder {
  private ProxyMarketGroupBuyPagerFragment fragment;

  @UiThread
  public ProxyMarketGroupBuyPagerFragment_ViewBinding(ProxyMarketGroupBuyPagerFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", SlidingTabLayout.class);
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyMarketGroupBuyPagerFragment fragment = this.fragment;
    // The fragment reference is nulled on the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mTab = null;
    fragment.mViewPager = null;
  }
}
