/*
 * Connects RefundDetailActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and wires click listeners that call clickTypeTH, clickSubmit,
 * clickTypeTK and clickSelectReason. Views that carry a listener are also kept here so unbind can
 * detach them; unbind then clears every field and may be called only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second unbind call.
   */
  private RefundDetailActivity target;

  /**
   * Views with click listeners, held only so unbind can remove those listeners.
   */
  private View lyTypeThView;
  private View submitView;
  private View lyTypeTkView;
  private View refundReasonView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvTypeTK = Utils.findRequiredViewAsType(source, R.id.tv_type_tk, "field 'mTvTypeTK'", TextView.class);
    target.mTvTypeTH = Utils.findRequiredViewAsType(source, R.id.tv_type_th, "field 'mTvTypeTH'", TextView.class);
    target.mCbTypeTK = Utils.findRequiredViewAsType(source, R.id.cb_type_tk, "field 'mCbTypeTK'", CheckBox.class);
    target.mCbTypeTH = Utils.findRequiredViewAsType(source, R.id.cb_type_th, "field 'mCbTypeTH'", CheckBox.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mTvMostRefund = Utils.findRequiredViewAsType(source, R.id.tv_most_pay, "field 'mTvMostRefund'", TextView.class);
    View view;
    // ly_type_th is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ly_type_th, "field 'mLyTH' and method 'clickTypeTH'");
    target.mLyTH = view;
    lyTypeThView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap cannot trigger a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTypeTH();
      }
    });
    target.splitTH = Utils.findRequiredView(source, R.id.split_th, "field 'splitTH'");
    target.mTvRefundChannel = Utils.findRequiredViewAsType(source, R.id.tv_refund_channel, "field 'mTvRefundChannel'", TextView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_type_tk, "method 'clickTypeTK'");
    lyTypeTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTypeTK();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_refund_reason, "method 'clickSelectReason'");
    refundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectReason();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrice = null;
    target.mTvTypeTK = null;
    target.mTvTypeTH = null;
    target.mCbTypeTK = null;
    target.mCbTypeTH = null;
    target.mTvRefundReason = null;
    target.mTvMostRefund = null;
    target.mLyTH = null;
    target.splitTH = null;
    target.mTvRefundChannel = null;
    target.mImageContainer = null;

    // Listeners are detached so these views stop referencing the activity.
    lyTypeThView.setOnClickListener(null);
    lyTypeThView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    lyTypeTkView.setOnClickListener(null);
    lyTypeTkView = null;
    refundReasonView.setOnClickListener(null);
    refundReasonView = null;
  }
}
