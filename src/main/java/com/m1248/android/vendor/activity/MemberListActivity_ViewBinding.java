/*
 * Binds MemberListActivity's invite view to clickInvite through a debouncing click listener and
 * removes that listener in unbind. The one-argument constructor uses the window's decor view as
 * the lookup root.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  private View inviteView;

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'clickInvite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was cleared by the first. Clearing the listener
    // afterwards stops the view from keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
