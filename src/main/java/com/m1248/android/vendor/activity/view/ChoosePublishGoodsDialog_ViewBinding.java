/*
 * Binds the publish dialog. It fills the proxy, publish and close fields and attaches debouncing
 * click listeners to tv_proxy, tv_publish and rl_add; unbind clears both the fields and the
 * listeners. The fields have to be set before onCreate reads them, which holds because the dialog
 * binds in its constructor.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ChoosePublishGoodsDialog_ViewBinding implements Unbinder {
  private ChoosePublishGoodsDialog target;

  private View viewProxy;

  private View viewPublish;

  private View viewAdd;

  @UiThread
  public ChoosePublishGoodsDialog_ViewBinding(ChoosePublishGoodsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePublishGoodsDialog_ViewBinding(final ChoosePublishGoodsDialog target, View source) {
    this.target = target;

    View view;
    // One view serves as both the proxy field and the clickProxy trigger.
    view = Utils.findRequiredView(source, R.id.tv_proxy, "field 'proxy' and method 'clickProxy'");
    target.proxy = view;
    viewProxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickProxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'publish' and method 'clickPublish'");
    target.publish = view;
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPublish();
      }
    });
    // iv_plus is only stored as a field. Taps are handled by rl_add below.
    target.close = Utils.findRequiredView(source, R.id.iv_plus, "field 'close'");
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'clickClose'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable so its fields can be nulled after this.target is
    // cleared.
    ChoosePublishGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding views after unbinding.
    target.proxy = null;
    target.publish = null;
    target.close = null;

    // Removing each listener drops the dialog captured by the anonymous class.
    viewProxy.setOnClickListener(null);
    viewProxy = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
