/*
 * Binds the five views of PayPwdActivity by id under a root view, by default the window's decor
 * view. The get-code text and the submit view each get a click listener that forwards to
 * clickGetCode or clickSubmit. The binding keeps references to those two views so unbind can
 * detach their listeners after nulling every activity field.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class PayPwdActivity_ViewBinding implements Unbinder {
  private PayPwdActivity target;

  private View viewGetCode;

  private View viewSubmit;

  @UiThread
  public PayPwdActivity_ViewBinding(PayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdActivity_ViewBinding(final PayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // One required lookup serves both the field and its click binding, and castView throws when
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // Butter Knife's debouncing listener drops extra taps until it is re-enabled on the main
    // thread, so a double tap requests only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetCode();
      }
    });
    target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mCodeProgressBar'", ProgressBar.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The btn_submit view is stored as mBtnNext and typed only as TextView, so any TextView
    // subclass in the layout satisfies the cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnNext' and method 'clickSubmit'");
    target.mBtnNext = Utils.castView(view, R.id.btn_submit, "field 'mBtnNext'", TextView.class);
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
    PayPwdActivity target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mTvGetCode = null;
    target.mCodeProgressBar = null;
    target.mEtCode = null;
    target.mBtnNext = null;

    // Clears the two listeners that reference the activity before dropping the binding's own view
    // references.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
