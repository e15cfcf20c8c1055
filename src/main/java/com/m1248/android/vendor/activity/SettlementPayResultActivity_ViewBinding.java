/*
 * Binds SettlementPayResultActivity's result panels and text views from its layout. It hooks the
 * go-order and repay views to clickGoOrder and clickRepay. unbind clears those fields and
 * listeners and may be called only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class SettlementPayResultActivity_ViewBinding implements Unbinder {
  private SettlementPayResultActivity target;

  @UiThread
  public SettlementPayResultActivity_ViewBinding(SettlementPayResultActivity target) {
    // Searches from the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementPayResultActivity_ViewBinding(final SettlementPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.success = Utils.findRequiredView(source, R.id.ly_success, "field 'success'");
    target.error = Utils.findRequiredView(source, R.id.ly_error, "field 'error'");
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_order, "field 'mTvGoOrder' and method 'clickGoOrder'");
    // Assigned as a plain View because the activity field is declared as View; it is also cached
    // for unbind.
    target.mTvGoOrder = view;
    goOrderView = view;
    // Debounced so a quick second tap is dropped and clickGoOrder runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoOrder();
      }
    });
    // The repay view has no activity field and only its listener is bound. This cached reference
    // is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_repay, "method 'clickRepay'");
    repayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRepay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementPayResultActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.success = null;
    target.error = null;
    target.mTvError = null;
    target.mTvInfo = null;
    target.mTvGoOrder = null;

    // Removing the listeners drops their captured reference to the activity.
    goOrderView.setOnClickListener(null);
    goOrderView = null;
    repayView.setOnClickListener(null);
    repayView = null;
  }

  private View goOrderView;

  private View repayView;
}
