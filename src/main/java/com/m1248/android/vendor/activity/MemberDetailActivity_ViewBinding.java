/*
 * Connects MemberDetailActivity's avatar and nickname fields and its clickAll handler to views
 * found under a root view, and undoes that in unbind. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the activity's layout is set.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  private View orderAllView;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without one of these ids fails here at bind time
    // instead of leaving a null field.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_order_all, "method 'clickAll'");
    orderAllView = view;
    // The debouncing listener keeps quick repeated taps from calling clickAll several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailActivity target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvNickname = null;

    // Removing the listener drops its reference to the activity held by the anonymous listener.
    orderAllView.setOnClickListener(null);
    orderAllView = null;
  }
}
