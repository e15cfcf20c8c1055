/*
 * Wires UserOrderInfoBanner's annotated fields and click handler to views inside a source view,
 * and undoes that in unbind. The findRequired calls fail when an id is missing or has the wrong
 * type, so the layout must hold iv_avatar, tv_name and tv_my_order.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class UserOrderInfoBanner_ViewBinding implements Unbinder {
  private UserOrderInfoBanner target;

  private View myOrderView;

  @UiThread
  public UserOrderInfoBanner_ViewBinding(UserOrderInfoBanner target) {
    // The banner itself is the view tree searched.
    this(target, target);
  }

  @UiThread
  public UserOrderInfoBanner_ViewBinding(final UserOrderInfoBanner target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'clickOrder'");
    myOrderView = view;
    // The debouncing listener sends taps to clickOrder and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderInfoBanner target = this.target;
    // unbind may run only once; clearing target makes a second call throw before it can touch the
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;

    myOrderView.setOnClickListener(null);
    myOrderView = null;
  }
}
