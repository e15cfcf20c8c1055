/*
 * Connects PayKeyboardDialog to its layout: it looks up each view by id, stores it in the dialog's
 * package-visible fields, and attaches click listeners that call the dialog's handlers. It keeps
 * references to the clickable views so unbind can detach those listeners and null every field it
 * set. A binding can be unbound once: unbind clears the target and throws on a second call.
 */
package com.m1248.android.vendor.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

/**
 * Holds the bound dialog until unbind; once it is null, any further unbind call fails.
 */
public class PayKeyboardDialog_ViewBinding implements Unbinder {
  private PayKeyboardDialog target;

  /**
   * Each of these view fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View viewClear;

  private View viewLeftDot;

  private View viewOk;

  private View viewForgetPwd;

  private View viewCapital;

  private View viewRoot;

  private View viewCharacter;

  private View viewRightDot;

  private View viewEmpty;

  private View viewAbc;

  private View viewDel;

  /**
   * Binds against the dialog window's decor view, which must already contain the inflated layout.
   */
  @UiThread
  public PayKeyboardDialog_ViewBinding(PayKeyboardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The dialog's ButterKnife.bind(this, view) call reaches this constructor with the inflated
   * layout as source. Each lookup throws if the id is missing or the view has the wrong type, and
   * the quoted text names the field or method in the error message, so a layout mismatch fails
   * here rather than later as a null field.
   */
  @UiThread
  public PayKeyboardDialog_ViewBinding(final PayKeyboardDialog target, View source) {
    this.target = target;

    View view;
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtPassword'", PayEditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // tv_ok is both a field and a click target, so it is found once, cast, and kept in viewOk;
    // tv_character and iv_capital follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOK' and method 'clickOk'");
    target.mTvOK = Utils.castView(view, R.id.tv_ok, "field 'mTvOK'", TextView.class);
    viewOk = view;
    // Debouncing listeners ignore a click that arrives before clicks are re-enabled after the
    // previous one, so a fast double tap on OK calls clickOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_character, "field 'mTvCharacter' and method 'clickCharacter'");
    target.mTvCharacter = Utils.castView(view, R.id.tv_character, "field 'mTvCharacter'", TextView.class);
    viewCharacter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCharacter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capital, "field 'mIvCapital' and method 'clickCapital'");
    target.mIvCapital = Utils.castView(view, R.id.iv_capital, "field 'mIvCapital'", ImageView.class);
    viewCapital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCapital();
      }
    });
    // The 26 letter keys only get fields here; the dialog sets their touch and click listeners
    // itself in initViews.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", TextView.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mTv7'", TextView.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'mTv8'", TextView.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'mTv9'", TextView.class);
    target.mTv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'mTv10'", TextView.class);
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'mTv11'", TextView.class);
    target.mTv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'mTv12'", TextView.class);
    target.mTv13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'mTv13'", TextView.class);
    target.mTv14 = Utils.findRequiredViewAsType(source, R.id.tv_14, "field 'mTv14'", TextView.class);
    target.mTv15 = Utils.findRequiredViewAsType(source, R.id.tv_15, "field 'mTv15'", TextView.class);
    target.mTv16 = Utils.findRequiredViewAsType(source, R.id.tv_16, "field 'mTv16'", TextView.class);
    target.mTv17 = Utils.findRequiredViewAsType(source, R.id.tv_17, "field 'mTv17'", TextView.class);
    target.mTv18 = Utils.findRequiredViewAsType(source, R.id.tv_18, "field 'mTv18'", TextView.class);
    target.mTv19 = Utils.findRequiredViewAsType(source, R.id.tv_19, "field 'mTv19'", TextView.class);
    target.mTv20 = Utils.findRequiredViewAsType(source, R.id.tv_20, "field 'mTv20'", TextView.class);
    target.mTv21 = Utils.findRequiredViewAsType(source, R.id.tv_21, "field 'mTv21'", TextView.class);
    target.mTv22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'mTv22'", TextView.class);
    target.mTv23 = Utils.findRequiredViewAsType(source, R.id.tv_23, "field 'mTv23'", TextView.class);
    target.mTv24 = Utils.findRequiredViewAsType(source, R.id.tv_24, "field 'mTv24'", TextView.class);
    target.mTv25 = Utils.findRequiredViewAsType(source, R.id.tv_25, "field 'mTv25'", TextView.class);
    target.mTv26 = Utils.findRequiredViewAsType(source, R.id.tv_26, "field 'mTv26'", TextView.class);
    // Views bound only for a click handler get no field on the dialog, just a reference here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'clickDel'");
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_dot, "method 'clickLeftDot'");
    viewLeftDot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeftDot();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_dot, "method 'clickRightDot'");
    viewRightDot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRightDot();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'clickEmpty'");
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEmpty();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_abc, "method 'clickABC'");
    viewAbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickABC();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clickClear'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    // tv_forget_pwd and pay_root follow the same pattern; a click anywhere on pay_root dismisses
    // the dialog through clickRoot.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'clickGoChangePwd'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoChangePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_root, "method 'clickRoot'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRoot();
      }
    });
  }

  /**
   * Subclasses that override this must call super, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayKeyboardDialog target = this.target;
    // Clearing target first means a second call sees null and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the dialog's view fields are null, so calling its handlers, dismiss or
    // updateKeyboard would throw NullPointerException.
    target.mEtPassword = null;
    target.mTvTip = null;
    target.mTvOK = null;
    target.mTvCharacter = null;
    target.mIvCapital = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;
    target.mTv9 = null;
    target.mTv10 = null;
    target.mTv11 = null;
    target.mTv12 = null;
    target.mTv13 = null;
    target.mTv14 = null;
    target.mTv15 = null;
    target.mTv16 = null;
    target.mTv17 = null;
    target.mTv18 = null;
    target.mTv19 = null;
    target.mTv20 = null;
    target.mTv21 = null;
    target.mTv22 = null;
    target.mTv23 = null;
    target.mTv24 = null;
    target.mTv25 = null;
    target.mTv26 = null;

    // Removing each listener drops that anonymous listener's reference to the dialog before the
    // view reference itself is cleared.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCharacter.setOnClickListener(null);
    viewCharacter = null;
    viewCapital.setOnClickListener(null);
    viewCapital = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewLeftDot.setOnClickListener(null);
    viewLeftDot = null;
    viewRightDot.setOnClickListener(null);
    viewRightDot = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewAbc.setOnClickListener(null);
    viewAbc = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
