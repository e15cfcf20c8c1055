/*
 * Connects views in a fragment's layout to that fragment's fields and attaches four debounced
 * click handlers that call its filter methods. The constructor looks up each view inside the given
 * source view and casts the text views to TextView. It also keeps each clickable view so that
 * unbind can later remove the listeners. unbind clears the fragment's fields and listeners, and a
 * second call throws.
 */
package com.m1248.android.vendor.fragment.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class FollowMaterialShopFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind runs, then becomes null. A null value here is how a
   * repeated unbind is detected.
   */
  private FollowMaterialShopFragment target;

  /**
   * The clickable views are kept here for unbind. The tv_top view has no field on the fragment, so
   * this binding holds the only reference through which its listener can be removed.
   */
  private View lyFilterView;
  private View followTimeView;
  private View updateTimeView;
  private View filterView;

  @UiThread
  public FollowMaterialShopFragment_ViewBinding(final FollowMaterialShopFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_filter, "field 'lyFilter' and method 'clickFilterC'");
    target.lyFilter = view;
    lyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_time, "field 'mTvFollowTime' and method 'clickFilterFollowTime'");
    target.mTvFollowTime = Utils.castView(view, R.id.tv_follow_time, "field 'mTvFollowTime'", TextView.class);
    followTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterFollowTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_time, "field 'mTvUpdateTime' and method 'clickFilterUpdateTime'");
    target.mTvUpdateTime = Utils.castView(view, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    updateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterUpdateTime();
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // This view is bound only for its click, and no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_top, "method 'clickFilter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FollowMaterialShopFragment target = this.target;
    // Nulling target right after this check makes every call after the first throw, rather than
    // clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyFilter = null;
    target.mTvFollowTime = null;
    target.mTvUpdateTime = null;
    target.mTvTotal = null;

    lyFilterView.setOnClickListener(null);
    lyFilterView = null;
    followTimeView.setOnClickListener(null);
    followTimeView = null;
    updateTimeView.setOnClickListener(null);
    updateTimeView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
