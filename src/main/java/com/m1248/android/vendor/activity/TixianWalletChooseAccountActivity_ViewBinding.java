/*
 * Connects TixianWalletChooseAccountActivity's two TextView fields and its clickBank and
 * clickWechat handlers to views under a root view. The constructor looks up each required view by
 * id and assigns it or sets its listener. unbind reverses this once, clearing the fields and
 * listeners so the views stop calling into the activity.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class TixianWalletChooseAccountActivity_ViewBinding implements Unbinder {
  private TixianWalletChooseAccountActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewSelectBank;

  private View viewWechat;

  @UiThread
  public TixianWalletChooseAccountActivity_ViewBinding(TixianWalletChooseAccountActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianWalletChooseAccountActivity_ViewBinding(
      final TixianWalletChooseAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is missing or the
    // view has the wrong type.
    target.mTvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'mTvBankInfo'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_wechat_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_select_bank, "method 'clickBank'");
    viewSelectBank = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wechat, "method 'clickWechat'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianWalletChooseAccountActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBankInfo = null;
    target.mTvNickname = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // unbound activity.
    viewSelectBank.setOnClickListener(null);
    viewSelectBank = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
