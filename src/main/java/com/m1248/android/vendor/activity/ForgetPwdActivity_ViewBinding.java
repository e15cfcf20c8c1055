/*
 * Connects ForgetPwdActivity's fields and click handlers to views found under a given root, by
 * default the window's decor view. Each view is looked up by id and cast where its field has a
 * narrower type. Six of the views also get DebouncingOnClickListener handlers that call the
 * activity's methods. unbind nulls every bound field and removes those six listeners, and it may
 * run only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state marks the bindings as cleared.
   */
  private ForgetPwdActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them after the target's fields are
   * gone.
   */
  private View viewClear;

  private View viewGetCode;

  private View viewSubmit;

  private View viewClearCode;

  private View viewClearPwd;

  private View viewClearPwd2;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Binds against the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if an id is missing. The description string names the
    // field and method in that error.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.lyMobile = Utils.findRequiredView(source, R.id.ly_mobile, "field 'lyMobile'");
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'goNext'");
    target.mBtnSubmit = view;
    viewSubmit = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap calls goNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'mEtPassword2'", EditText.class);
    target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCodeProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    // Lookup and cast are separate steps because the same view is also kept untyped in viewGetCode
    // for the listener.
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'clickClear'");
    target.mIvClear = view;
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'mIvClearCode' and method 'clickClearCode'");
    target.mIvClearCode = view;
    viewClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearCode();
      }
    });
    // The show-password icons get no click binding; their touch listeners are set in the
    // activity's init.
    target.mIvLookPassword = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'mIvLookPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'clickClearPwd'");
    target.mIvClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    viewClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearPwd();
      }
    });
    target.mIvLookPassword2 = Utils.findRequiredViewAsType(source, R.id.iv_look_2, "field 'mIvLookPassword2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd_2, "field 'mIvClearPwd2' and method 'clickClearPwd2'");
    target.mIvClearPwd2 = Utils.castView(view, R.id.iv_clear_pwd_2, "field 'mIvClearPwd2'", ImageView.class);
    viewClearPwd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearPwd2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call fails fast instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.lyMobile = null;
    target.mTvMobile = null;
    target.mBtnSubmit = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mCodeProgressBar = null;
    target.mTvGetCode = null;
    target.mIvClear = null;
    target.mIvClearCode = null;
    target.mIvLookPassword = null;
    target.mIvClearPwd = null;
    target.mIvLookPassword2 = null;
    target.mIvClearPwd2 = null;

    // Listeners are removed through the kept views, because the target's fields were nulled above.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewClearPwd2.setOnClickListener(null);
    viewClearPwd2 = null;
  }
}
