/*
 * Binds the wheel and container of SelectGenderDialog by id into the dialog's fields, and attaches
 * debounced click listeners to the cancel and done views that call clickCancel and clickDone. It
 * keeps the target and both clickable views for unbind. unbind nulls the fields and detaches the
 * listeners, and a second call throws IllegalStateException.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.wheel.WheelView;

public class SelectGenderDialog_ViewBinding implements Unbinder {
  private SelectGenderDialog target;

  private View doneView;

  private View cancelView;

  @UiThread
  public SelectGenderDialog_ViewBinding(SelectGenderDialog target) {
    // With no explicit source, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGenderDialog_ViewBinding(final SelectGenderDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails, naming the field, when the id is missing or the view has another type.
    target.mWheel = Utils.findRequiredViewAsType(source, R.id.wv_gender, "field 'mWheel'", WheelView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'clickDone'");
    doneView = view;
    // The debounced listener filters rapid repeat clicks, so Done reports the selection once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGenderDialog target = this.target;
    // Nulling target first makes any repeated unbind throw instead of reaching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheel = null;
    target.mContainer = null;

    // Detaching the listeners stops the views from calling into the dialog after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
