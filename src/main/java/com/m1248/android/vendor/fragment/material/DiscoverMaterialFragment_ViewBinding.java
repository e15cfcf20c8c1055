/*
 * Binds DiscoverMaterialFragment's annotated fields and click handlers to views found by id in the
 * given layout. ButterKnife's findRequired calls fail when an id is absent. Each click listener is
 * a DebouncingOnClickListener that forwards to the matching fragment method. The four clickable
 * views are kept in fields so unbind can detach their listeners. unbind clears every bound field
 * and listener, and calling it a second time throws IllegalStateException.
 */
package com.m1248.android.vendor.fragment.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.FlexboxLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class DiscoverMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private DiscoverMaterialFragment target;

  private View filterView;

  private View downView;

  private View upView;

  private View searchView;

  @UiThread
  public DiscoverMaterialFragment_ViewBinding(final DiscoverMaterialFragment target, View source) {
    this.target = target;

    View view;
    // rl_filter is both a bound field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'mFilterView' and method 'clickFilter'");
    target.mFilterView = view;
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter();
      }
    });
    target.ctgContainer = Utils.findRequiredViewAsType(source, R.id.ctg_container, "field 'ctgContainer'", FlexboxLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircularProgressBar.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // iv_down, iv_up and tv_search only receive clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'clickDown'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "method 'clickUp'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields still be cleared after this.target has been set to
    // null.
    DiscoverMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterView = null;
    target.ctgContainer = null;
    target.progressBar = null;
    target.mTab = null;
    target.mViewPager = null;

    // Detaching each listener drops the anonymous listener's reference to the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
    downView.setOnClickListener(null);
    downView = null;
    upView.setOnClickListener(null);
    upView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
