/*
 * Binds the views and click handlers of SelectBankDialog. It looks up the wheel and the empty view
 * by id into the dialog's fields, and attaches debounced click listeners to the cancel and OK
 * views that call clickCancel and clickOk. It keeps the target and both clickable views so that
 * unbind can clear them. unbind may run only once; a second call throws IllegalStateException.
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

public class SelectBankDialog_ViewBinding implements Unbinder {
  private SelectBankDialog target;

  private View okView;

  private View cancelView;

  @UiThread
  public SelectBankDialog_ViewBinding(SelectBankDialog target) {
    // With no explicit source, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankDialog_ViewBinding(final SelectBankDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the given field in its message, when the view is
    // missing or has another type.
    target.mWheelBank = Utils.findRequiredViewAsType(source, R.id.wheel_reason, "field 'mWheelBank'", WheelView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LCEView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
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
    SelectBankDialog target = this.target;
    // Clearing target first makes any later unbind fail at once instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelBank = null;
    target.mEmptyView = null;

    // Detaching the listeners stops these views from calling back into the dialog after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
