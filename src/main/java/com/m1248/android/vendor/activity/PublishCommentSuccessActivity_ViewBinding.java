/*
 * Wires the success screen's back-to-list button to clickBackList through a debounced listener.
 * The activity has no bound fields, so unbind only detaches that listener, and it may run only
 * once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class PublishCommentSuccessActivity_ViewBinding implements Unbinder {
  private PublishCommentSuccessActivity target;

  /**
   * Kept so unbind can detach the listener, since the button has no field on the activity.
   */
  private View viewTvBackList;

  @UiThread
  public PublishCommentSuccessActivity_ViewBinding(PublishCommentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentSuccessActivity_ViewBinding(final PublishCommentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks R.id.tv_back_list, naming the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_back_list, "method 'clickBackList'");
    viewTvBackList = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // double tap calls clickBackList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentSuccessActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the button from keeping the activity reachable after unbinding.
    viewTvBackList.setOnClickListener(null);
    viewTvBackList = null;
  }
}
