/*
 * Connects a SelectLocationDialog to its layout. It looks up the three wheels and the container by
 * id and stores them in the dialog's fields. Taps on the cancel and done views go to clickCancel
 * and clickDone through debouncing listeners. unbind reverses every one of these steps.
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

public class SelectLocationDialog_ViewBinding implements Unbinder {
  private SelectLocationDialog target;

  private View cancelView;

  private View doneView;

  @UiThread
  public SelectLocationDialog_ViewBinding(SelectLocationDialog target) {
    // With no source view given, lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationDialog_ViewBinding(final SelectLocationDialog target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the source makes the lookup fail at once rather than
    // leave the field null.
    target.mWheelProvince = Utils.findRequiredViewAsType(source, R.id.wv_province, "field 'mWheelProvince'", WheelView.class);
    target.mWheelCity = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'mWheelCity'", WheelView.class);
    target.mWheelDistrict = Utils.findRequiredViewAsType(source, R.id.wv_district, "field 'mWheelDistrict'", WheelView.class);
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
    SelectLocationDialog target = this.target;
    // Clearing the target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelProvince = null;
    target.mWheelCity = null;
    target.mWheelDistrict = null;
    target.mContainer = null;

    // The click listeners are removed so the views no longer refer back to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
