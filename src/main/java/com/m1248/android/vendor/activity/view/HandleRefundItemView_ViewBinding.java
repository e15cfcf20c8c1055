/*
 * Looks up each child of a HandleRefundItemView by id, stores it in the matching field, and clears
 * those fields again in unbind. ButterKnife.bind in the view's initView leads here, using the view
 * both as the object to fill and as the root to search. Every lookup is required: a missing id, or
 * a view of the wrong class, makes ButterKnife throw with the field name from the description
 * string.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.FlexboxLayout;

public class HandleRefundItemView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private HandleRefundItemView target;

  @UiThread
  public HandleRefundItemView_ViewBinding(HandleRefundItemView target) {
    // With no separate source given, the view searches its own children.
    this(target, target);
  }

  @UiThread
  public HandleRefundItemView_ViewBinding(HandleRefundItemView target, View source) {
    this.target = target;

    // Fields declared as plain View use findRequiredView with no cast, while the others also check
    // the found view's class.
    target.dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'dot'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
    target.lyReason = Utils.findRequiredView(source, R.id.ly_reason, "field 'lyReason'");
    target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reason'", TextView.class);
    target.lyRejectReason = Utils.findRequiredView(source, R.id.ly_reject_reason, "field 'lyRejectReason'");
    target.rejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'rejectReason'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.lyRemark = Utils.findRequiredView(source, R.id.ly_remark, "field 'lyRemark'");
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remark'", TextView.class);
    target.imageLb = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'imageLb'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.fl_image_container, "field 'imageContainer'", FlexboxLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.split = Utils.findRequiredView(source, R.id.split, "field 'split'");
    target.opt = Utils.findRequiredView(source, R.id.ly_opt, "field 'opt'");
    target.btnGray = Utils.findRequiredViewAsType(source, R.id.btn_gray, "field 'btnGray'", TextView.class);
    target.btnRed = Utils.findRequiredViewAsType(source, R.id.btn_red, "field 'btnRed'", TextView.class);
    target.splitHeight = Utils.findRequiredView(source, R.id.rl_split, "field 'splitHeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleRefundItemView target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references, so any later use of them in the view's code,
    // such as setData, would throw NullPointerException.
    target.dot = null;
    target.status = null;
    target.type = null;
    target.tip = null;
    target.lyReason = null;
    target.reason = null;
    target.lyRejectReason = null;
    target.rejectReason = null;
    target.price = null;
    target.lyRemark = null;
    target.remark = null;
    target.imageLb = null;
    target.imageContainer = null;
    target.time = null;
    target.split = null;
    target.opt = null;
    target.btnGray = null;
    target.btnRed = null;
    target.splitHeight = null;
  }
}
