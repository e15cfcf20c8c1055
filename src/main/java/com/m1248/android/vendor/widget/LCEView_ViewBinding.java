/*
 * ButterKnife view binding for LCEView. The constructor looks up each required view by id in the
 * inflated source and assigns it to the widget's fields; unbind clears those fields and the stored
 * target. findRequiredView throws if an id is absent, so the layout must contain all seven views.
 */
package com.m1248.android.vendor.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

public class LCEView_ViewBinding implements Unbinder {
  private LCEView target;

  @UiThread
  public LCEView_ViewBinding(LCEView target) {
    // With a single argument, the widget itself is the lookup root.
    this(target, target);
  }

  @UiThread
  public LCEView_ViewBinding(LCEView target, View source) {
    this.target = target;

    // Lookups run in the order listed, so the first missing id throws before later fields are
    // assigned.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mRefreshButton'", TextView.class);
    target.mIvErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'mIvErrorIcon'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LCEView target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTvMessage = null;
    target.errorView = null;
    target.loadingView = null;
    target.mRefreshButton = null;
    target.mIvErrorIcon = null;
    target.mTvDesc = null;
  }
}
