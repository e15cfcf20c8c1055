/*
 * Connects MeFragment's annotated fields and click methods to the views inside a layout root, and
 * later undoes that. The constructor looks up each required id in source, stores the seven view
 * fields on the target and attaches click listeners that call the fragment's handlers. The eight
 * clickable views are also kept here so that unbind can detach them. unbind may run once: it nulls
 * the target reference, the fragment's view fields and every listener.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private MeFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener; the listeners capture the
   * fragment, so leaving them attached would keep it reachable from the view tree.
   */
  private View viewAvatar;

  private View viewAddress;

  private View viewOrderAll;

  private View viewOrderDfk;

  private View viewOrderDfh;

  private View viewOrderYfh;

  private View viewOrderTksh;

  private View viewOrderDpj;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description text when the id is absent
    // from source, so the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'clickAvatar'");
    // The avatar is both a bound field and a click target, so one lookup serves the typed cast and
    // the listener.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    viewAvatar = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAvatar();
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMsgDFK = Utils.findRequiredViewAsType(source, R.id.tv_msg_order_dfk, "field 'mTvMsgDFK'", TextView.class);
    target.mTvMsgDFH = Utils.findRequiredViewAsType(source, R.id.tv_msg_order_dfh, "field 'mTvMsgDFH'", TextView.class);
    target.mTvMsgYFH = Utils.findRequiredViewAsType(source, R.id.tv_msg_order_yfh, "field 'mTvMsgYFH'", TextView.class);
    target.mTvMsgDPJ = Utils.findRequiredViewAsType(source, R.id.tv_msg_order_dpj, "field 'mTvMsgDPJ'", TextView.class);
    target.mTvMsgTKSH = Utils.findRequiredViewAsType(source, R.id.tv_msg_order_tksh, "field 'mTvMsgTKSH'", TextView.class);
    // The remaining click targets are looked up as plain Views, because only their listener is
    // needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.ly_address, "method 'clickAddress'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_all, "method 'clickOrderAll'");
    viewOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrderAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dfk, "method 'clickOrderDFK'");
    viewOrderDfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrderDFK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dfh, "method 'clickOrderDFH'");
    viewOrderDfh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrderDFH();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_yfh, "method 'clickOrderYFH'");
    viewOrderYfh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrderYFH();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_tksh, "method 'clickRefund'");
    viewOrderTksh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dpj, "method 'clickDPJ'");
    viewOrderDpj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDPJ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so that it does not keep the discarded view hierarchy
    // alive.
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvMsgDFK = null;
    target.mTvMsgDFH = null;
    target.mTvMsgYFH = null;
    target.mTvMsgDPJ = null;
    target.mTvMsgTKSH = null;

    // Each listener is removed before its view reference is dropped, which releases the fragment
    // captured by that listener.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewOrderAll.setOnClickListener(null);
    viewOrderAll = null;
    viewOrderDfk.setOnClickListener(null);
    viewOrderDfk = null;
    viewOrderDfh.setOnClickListener(null);
    viewOrderDfh = null;
    viewOrderYfh.setOnClickListener(null);
    viewOrderYfh = null;
    viewOrderTksh.setOnClickListener(null);
    viewOrderTksh = null;
    viewOrderDpj.setOnClickListener(null);
    viewOrderDpj = null;
  }
}
