/*
 * Connects tv_refresh to clickAdd and tv_share to clickShare in the given content view through
 * debounced listeners, and detaches both in unbind. Both ids are required, so a missing view fails
 * when the binding is built. There is only the two-argument constructor because the dialog is a
 * plain object with no view of its own.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class WebOperationDialog_ViewBinding implements Unbinder {
  private WebOperationDialog target;

  private View refreshView;

  private View shareView;

  @UiThread
  public WebOperationDialog_ViewBinding(final WebOperationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'clickAdd'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebOperationDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of calling setOnClickListener on
    // the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
