/*
 * Fills the four bound fields of a RefundRemarkView by id and clears them in unbind, in the same
 * way as the HandleRefundItemView binding.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class RefundRemarkView_ViewBinding implements Unbinder {
  private RefundRemarkView target;

  @UiThread
  public RefundRemarkView_ViewBinding(RefundRemarkView target) {
    // The view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public RefundRemarkView_ViewBinding(RefundRemarkView target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout lacking one of these ids fails at bind
    // time instead of later.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundRemarkView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvComment = null;
  }
}
