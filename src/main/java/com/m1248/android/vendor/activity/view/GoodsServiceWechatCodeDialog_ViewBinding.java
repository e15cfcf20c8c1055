/*
 * Binds the QR image to mIvCode, routes a long press on it to saveCode and a tap on the cancel
 * text to clickCancel, and clears all three on unbind.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class GoodsServiceWechatCodeDialog_ViewBinding implements Unbinder {
  private GoodsServiceWechatCodeDialog target;

  private View codeView;

  private View cancelView;

  @UiThread
  public GoodsServiceWechatCodeDialog_ViewBinding(GoodsServiceWechatCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsServiceWechatCodeDialog_ViewBinding(final GoodsServiceWechatCodeDialog target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the long-press handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'saveCode'");
    // Throws if the view found under iv_code is not a SimpleDraweeView.
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", SimpleDraweeView.class);
    codeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Passes back saveCode's result, which decides whether the long press is consumed.
        return target.saveCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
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
    GoodsServiceWechatCodeDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's field so that it no longer holds the view.
    target.mIvCode = null;

    codeView.setOnLongClickListener(null);
    codeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
