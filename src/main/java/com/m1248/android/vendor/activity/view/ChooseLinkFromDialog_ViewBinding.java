/*
 * Binds the link dialog's tv_cancel, tv_goods and tv_groupbuy views to its three click methods
 * through debouncing listeners, and unbind detaches them. Lookups need the inflated layout, and
 * the one-argument form searches the window's decor view.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ChooseLinkFromDialog_ViewBinding implements Unbinder {
  private ChooseLinkFromDialog target;

  private View viewCancel;

  private View viewGoods;

  private View viewGroupbuy;

  @UiThread
  public ChooseLinkFromDialog_ViewBinding(ChooseLinkFromDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLinkFromDialog_ViewBinding(final ChooseLinkFromDialog target, View source) {
    this.target = target;

    View view;
    // This fails at once with the given description if the id is not in source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    // tv_goods is routed to clickCamera, which reports 0.
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'clickCamera'");
    viewGoods = view;
    // The debouncing listener drops repeat taps until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_groupbuy, "method 'clickLibrary'");
    viewGroupbuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLibrary();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled here, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases the dialog held by each anonymous listener.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewGroupbuy.setOnClickListener(null);
    viewGroupbuy = null;
  }
}
