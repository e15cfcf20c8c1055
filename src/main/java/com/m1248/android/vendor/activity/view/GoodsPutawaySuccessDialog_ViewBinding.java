/*
 * Connects the dialog's close icon to its clickClose method and removes that connection again on
 * unbind.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class GoodsPutawaySuccessDialog_ViewBinding implements Unbinder {
  private GoodsPutawaySuccessDialog target;

  private View closeView;

  @UiThread
  public GoodsPutawaySuccessDialog_ViewBinding(GoodsPutawaySuccessDialog target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPutawaySuccessDialog_ViewBinding(final GoodsPutawaySuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws if iv_close is absent from the source tree; the message names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPutawaySuccessDialog target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
