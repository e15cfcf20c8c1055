/*
 * Binds CustomDialog's six view fields from a root view and clears them on unbind.
 * ButterKnife.bind(this, root) in CustomDialog's constructor reaches the two-argument constructor
 * with the inflated layout root.
 */
package com.m1248.android.vendor.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

@SuppressWarnings("unchecked")
public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target) {
    // Uses the window's decor view as the search root when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type, so a
    // layout lacking one of these views fails at bind time.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.negative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'negative'", TextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'positive'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    // msgContainer is a plain View, so no type check is made.
    target.msgContainer = Utils.findRequiredView(source, R.id.container_message, "field 'msgContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.negative = null;
    target.positive = null;
    target.title = null;
    target.message = null;
    target.msgContainer = null;
  }
}
