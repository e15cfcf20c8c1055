/*
 * Binds the five views of PayPwdActivity2 by id under a root view, by default the window's decor
 * view. Each of the two clear icons and the submit button gets a click listener that forwards to
 * the matching activity method. The binding keeps its own references to those three views, so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class PayPwdActivity2_ViewBinding implements Unbinder {
  private PayPwdActivity2 target;

  private View viewClearPwd;

  private View viewClearPwd2;

  private View viewSubmit;

  @UiThread
  public PayPwdActivity2_ViewBinding(PayPwdActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdActivity2_ViewBinding(final PayPwdActivity2 target, View source) {
    this.target = target;

    View view;
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'mEtPassword2'", EditText.class);
    // A single required lookup serves both the field and the click binding, and castView then
    // checks the type, throwing if it does not match.
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'clickClearPwd1'");
    target.mIvClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    viewClearPwd = view;
    // Butter Knife's debouncing listener ignores further clicks until it is re-enabled on the main
    // thread, so a quick double tap clears only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearPwd1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd_2, "field 'mIvClearPwd2' and method 'clickClearPwd2'");
    target.mIvClearPwd2 = Utils.castView(view, R.id.iv_clear_pwd_2, "field 'mIvClearPwd2'", ImageView.class);
    viewClearPwd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearPwd2();
      }
    });
    // Binding the submit click here gives clickSubmit its trigger; the watchers only enable or
    // disable this button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdActivity2 target = this.target;
    // The first unbind sets target to null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mIvClearPwd = null;
    target.mIvClearPwd2 = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold the
    // activity as target.
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewClearPwd2.setOnClickListener(null);
    viewClearPwd2 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
