/*
 * Connects a SelectRefundReasonDialog to its layout. It stores the reason wheel and the loading
 * view in the dialog's fields and routes taps on the cancel and ok views to clickCancel and
 * clickOk through debouncing listeners. unbind clears these fields and listeners again.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.LCEView;
import com.m1248.android.vendor.widget.wheel.WheelView;

public class SelectRefundReasonDialog_ViewBinding implements Unbinder {
  private SelectRefundReasonDialog target;

  private View cancelView;

  private View okView;

  @UiThread
  public SelectRefundReasonDialog_ViewBinding(SelectRefundReasonDialog target) {
    // With no source view given, lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRefundReasonDialog_ViewBinding(final SelectRefundReasonDialog target, View source) {
    this.target = target;

    View view;
    target.mWheelReason = Utils.findRequiredViewAsType(source, R.id.wheel_reason, "field 'mWheelReason'", WheelView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LCEView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRefundReasonDialog target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelReason = null;
    target.mEmptyView = null;

    // Removing the click listeners stops these views from calling back into the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
