/*
 * Connects the goods-type dialog's three tap targets to its click methods through debouncing
 * listeners, and unbind detaches them. Each view is looked up by id, so construction must come
 * after inflation; the one-argument form searches the window's decor view.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ChooseGoodsTypeDialog_ViewBinding implements Unbinder {
  private ChooseGoodsTypeDialog target;

  private View viewSelf;

  private View viewProxy;

  private View viewCancel;

  @UiThread
  public ChooseGoodsTypeDialog_ViewBinding(ChooseGoodsTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGoodsTypeDialog_ViewBinding(final ChooseGoodsTypeDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_self, "method 'clickCamera'");
    viewSelf = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap makes only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proxy, "method 'clickLibrary'");
    viewProxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLibrary();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference to the dialog captured by the anonymous
    // class.
    viewSelf.setOnClickListener(null);
    viewSelf = null;
    viewProxy.setOnClickListener(null);
    viewProxy = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
