/*
 * Connects SignUpActivity's annotated fields to the views in its layout and routes clicks on five
 * of them to the matching activity methods. The constructor looks up each view by id and assigns
 * it to the activity. It keeps its own references to the clickable views so that unbind can detach
 * their listeners and null every field. unbind may run only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Holds the activity and the clickable views only between construction and unbind.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View viewSignUp;

  private View viewClear;

  private View viewClearCode;

  private View viewGetCode;

  private View viewClearPwd;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // With no source view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail immediately when the id is missing or has
    // the wrong type, naming the field in the error message.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'mBtnSignUp' and method 'goNext'");
    target.mBtnSignUp = view;
    viewSignUp = view;
    // DebouncingOnClickListener ignores a second click arriving before the first has been handled,
    // so a double tap does not submit the sign-up twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'clickClear'");
    target.mIvClear = view;
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'mIvClearCode' and method 'clickClearCode'");
    target.mIvClearCode = view;
    viewClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearCode();
      }
    });
    target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCodeProgressBar'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    // The view is found once as a plain View for the click listener and cast to TextView only for
    // the field.
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.mIvLookPassword = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'mIvLookPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'clickClearPwd'");
    target.mIvClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    viewClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearPwd();
      }
    });
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mBtnSignUp = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mIvClear = null;
    target.mIvClearCode = null;
    target.mCodeProgressBar = null;
    target.mTvGetCode = null;
    target.mIvLookPassword = null;
    target.mIvClearPwd = null;
    target.mTvProtocol = null;

    // Detaching each stored listener lets the views release their references to the activity.
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
  }
}
