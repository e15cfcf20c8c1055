/*
 * Connects RefundWaitingActivity's annotated fields to views found in a layout and routes four
 * buttons to its two click methods. The constructor looks up every view, failing if one is
 * missing, and attaches the click listeners. unbind undoes both steps and leaves the activity's
 * view fields null, so it may be called only once and only after those views are no longer used.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class RefundWaitingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is also the check for an
   * already cleared binding.
   */
  private RefundWaitingActivity target;

  /**
   * The buttons are kept so that unbind can detach their listeners.
   */
  private View updateButton;
  private View updateSecondButton;
  private View cancelButton;
  private View cancelSecondButton;

  @UiThread
  public RefundWaitingActivity_ViewBinding(RefundWaitingActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundWaitingActivity_ViewBinding(final RefundWaitingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, and the quoted text names the field in
    // that error. findRequiredViewAsType also checks the class, so tv_price, for example, must be
    // a TextView.
    target.mLyWaiting = Utils.findRequiredView(source, R.id.ly_waiting, "field 'mLyWaiting'");
    target.mLySuccess = Utils.findRequiredView(source, R.id.ly_success, "field 'mLySuccess'");
    target.mLyWaitingOpt = Utils.findRequiredView(source, R.id.ly_waiting_opt, "field 'mLyWaitingOpt'");
    target.mLyRejectOpt = Utils.findRequiredView(source, R.id.ly_reject_opt, "field 'mLyRejectOpt'");
    target.mTvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mLyClose = Utils.findRequiredView(source, R.id.ly_close, "field 'mLyClose'");
    target.mTvCloseReason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'mTvCloseReason'", TextView.class);
    target.mTvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'mTvCloseTime'", TextView.class);
    target.mLyReject = Utils.findRequiredView(source, R.id.ly_reject, "field 'mLyReject'");
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    target.mTvRefundTo = Utils.findRequiredViewAsType(source, R.id.tv_refund_to, "field 'mTvRefundTo'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLyRemarkContainer = Utils.findRequiredViewAsType(source, R.id.ly_remarks, "field 'mLyRemarkContainer'", LinearLayout.class);
    View view;
    // btn_update and btn_update_2 both call clickUpdate, and the two cancel buttons both call
    // clickCancel, so either button row does the same thing.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'clickUpdate'");
    updateButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap opens the edit screen or the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_2, "method 'clickUpdate'");
    updateSecondButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_2, "method 'clickCancel'");
    cancelSecondButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundWaitingActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the views.
    target.mLyWaiting = null;
    target.mLySuccess = null;
    target.mLyWaitingOpt = null;
    target.mLyRejectOpt = null;
    target.mTvRefundPrice = null;
    target.mTvRefundTime = null;
    target.mLyClose = null;
    target.mTvCloseReason = null;
    target.mTvCloseTime = null;
    target.mLyReject = null;
    target.mTvShopName = null;
    target.mTvType = null;
    target.mTvReason = null;
    target.mTvPrice = null;
    target.mTvChannel = null;
    target.mTvRefundTo = null;
    target.mTvRemark = null;
    target.mLyRemarkContainer = null;

    // Removing the listeners drops the buttons' references to the activity, which the anonymous
    // listeners hold.
    updateButton.setOnClickListener(null);
    updateButton = null;
    updateSecondButton.setOnClickListener(null);
    updateSecondButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    cancelSecondButton.setOnClickListener(null);
    cancelSecondButton = null;
  }
}
