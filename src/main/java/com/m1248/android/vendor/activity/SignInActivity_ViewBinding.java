/*
 * Binds SignInActivity's views and click handlers. The constructor finds each required view in the
 * given root, writes it into the activity's fields, and attaches debounced click listeners that
 * call the matching click methods. unbind undoes this: it nulls the fields and detaches the
 * listeners.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private SignInActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners, including those for views
   * that have no field in the activity.
   */
  private View viewClear;

  private View viewClearPwd;

  private View viewSignIn;

  private View viewForgetPwd;

  private View viewRegister;

  private View viewWechat;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the member that failed.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClearMobile' and method 'clickClear'");
    target.mIvClearMobile = Utils.castView(view, R.id.iv_clear, "field 'mIvClearMobile'", ImageView.class);
    viewClear = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    target.mIvLookPassword = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'mIvLookPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn' and method 'clickSignIn'");
    // mBtnSignIn is declared as a plain View, so no cast is needed here.
    target.mBtnSignIn = view;
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'clickClearPwd'");
    target.mIvClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    viewClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearPwd();
      }
    });
    // The forgot-password, register and WeChat views are bound only for their clicks and have no
    // fields in the activity.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'clickForgetPwd'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'clickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_sign_in, "method 'clickWechat'");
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
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding references to its views after unbind.
    target.mEtMobile = null;
    target.mEtPassword = null;
    target.mIvClearMobile = null;
    target.mIvLookPassword = null;
    target.mBtnSignIn = null;
    target.mIvClearPwd = null;

    // Removing each listener drops the anonymous listener, which still holds the final target
    // captured in the constructor.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
