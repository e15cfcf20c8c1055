/*
 * Links BindMobileActivity's annotated fields and click methods to the views of its layout, and
 * can undo that link. The constructor looks up each view by id under a root view, casting where
 * the field type needs it, and wires three click listeners to clickGetCode, clickClear and
 * clickBind. unbind then clears every field and listener, and it can succeed only once.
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

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the bindings as cleared.
   */
  private BindMobileActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  private View viewGetCode;

  private View viewClearPwd;

  private View viewBind;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Using the window's decor view as root lets the lookups reach every view in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from the layout, and the description
    // string names the field in that message.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCodeProgressBar'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call clickGetCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'clickClear'");
    target.mIvClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    viewClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    target.mIvLookPassword = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'mIvLookPassword'", ImageView.class);
    // The field is declared as a plain View, so no cast is needed.
    target.mIvClearCode = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'mIvClearCode'");
    target.mTvUserVoice = Utils.findRequiredViewAsType(source, R.id.tv_use_voice, "field 'mTvUserVoice'", TextView.class);
    target.mTvRequestCode = Utils.findRequiredViewAsType(source, R.id.tv_request_code, "field 'mTvRequestCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'clickBind'");
    // mBtnBind is a plain View, so the found view is assigned directly.
    target.mBtnBind = view;
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBind();
      }
    });
    target.hasBind = Utils.findRequiredView(source, R.id.ly_has_bind, "field 'hasBind'");
    target.mTvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'mTvBindMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second call fails here instead of reaching the already-nulled listener holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtPassword = null;
    target.mEtCode = null;
    target.mCodeProgressBar = null;
    target.mTvGetCode = null;
    target.mIvClearPwd = null;
    target.mIvLookPassword = null;
    target.mIvClearCode = null;
    target.mTvUserVoice = null;
    target.mTvRequestCode = null;
    target.mBtnBind = null;
    target.hasBind = null;
    target.mTvBindMobile = null;

    // Removing the listeners drops their references to the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
