/*
 * Attaches BindPlatformActivity's four text-view fields and two row click handlers to its layout,
 * and detaches them on unbind. The rows have no fields, so only their views are kept, for removing
 * the listeners later.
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

public class BindPlatformActivity_ViewBinding implements Unbinder {
  private BindPlatformActivity target;

  private View viewMobile;

  private View viewWechat;

  @UiThread
  public BindPlatformActivity_ViewBinding(BindPlatformActivity target) {
    // With the decor view as root, every view of the activity window can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPlatformActivity_ViewBinding(final BindPlatformActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWechatIcon = Utils.findRequiredViewAsType(source, R.id.tv_wechat_icon, "field 'mTvWechatIcon'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvMobileIcon = Utils.findRequiredViewAsType(source, R.id.tv_mobile_icon, "field 'mTvMobileIcon'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // No field is bound for this row; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ly_mobile, "method 'clickMobile'");
    viewMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wechat, "method 'clickWechat'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPlatformActivity target = this.target;
    // Throws on a second call, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechatIcon = null;
    target.mTvWechat = null;
    target.mTvMobileIcon = null;
    target.mTvMobile = null;

    // Clearing the listeners drops the row views' references to the activity.
    viewMobile.setOnClickListener(null);
    viewMobile = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
