/*
 * Binds SelectBankActivity's annotated fields and click handlers to views under a root view, and
 * undoes that in unbind. The constructor looks up each id as a required view, which fails with an
 * exception if the view is absent, and casts it to the field's type. For each clickable id it
 * keeps the view in a private field and installs a debouncing listener that forwards to the
 * matching activity method. unbind nulls the activity's fields and removes every listener it
 * installed. A second call throws, because the first call clears target.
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

public class SelectBankActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, so unbind works only once.
   */
  private SelectBankActivity target;

  /**
   * These view fields are kept only so unbind can remove the click listeners set on them.
   */
  private View viewClearBankUser;

  private View viewClearBankName;

  private View viewClearBankAccount;

  private View viewSubmit;

  private View viewSelectBank;

  private View viewSelectLocation;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(final SelectBankActivity target, View source) {
    this.target = target;

    View view;
    target.mEtBankUser = Utils.findRequiredViewAsType(source, R.id.et_bank_user, "field 'mEtBankUser'", EditText.class);
    target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    // One lookup serves both the field and the click hook. The description string names both, for
    // the error reported when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_clear_bank_user, "field 'mIvClearBankUser' and method 'clickClearBankUser'");
    target.mIvClearBankUser = Utils.castView(view, R.id.iv_clear_bank_user, "field 'mIvClearBankUser'", ImageView.class);
    viewClearBankUser = view;
    // The debouncing listener keeps a rapid repeat tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearBankUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_bank_name, "field 'mIvClearBankName' and method 'clickClearBankName'");
    target.mIvClearBankName = Utils.castView(view, R.id.iv_clear_bank_name, "field 'mIvClearBankName'", ImageView.class);
    viewClearBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearBankName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_bank_account, "field 'mIvClearBankAccount' and method 'clickClearBankAccount'");
    target.mIvClearBankAccount = Utils.castView(view, R.id.iv_clear_bank_account, "field 'mIvClearBankAccount'", ImageView.class);
    viewClearBankAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearBankAccount();
      }
    });
    // These text views are only assigned; they get no click handler.
    target.mTvBankUser = Utils.findRequiredViewAsType(source, R.id.tv_bank_user, "field 'mTvBankUser'", TextView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mTvBankName2 = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_2, "field 'mTvBankName2'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankLocation = Utils.findRequiredViewAsType(source, R.id.tv_bank_location, "field 'mTvBankLocation'", TextView.class);
    // The submit button is bound as a TextView, matching the field's declared type.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    // These layouts have a click method but no field, so the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.ly_select_bank, "method 'clickSelectBank'");
    viewSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_select_location, "method 'clickSelectLocation'");
    viewSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and then cleared, so a second call sees null and throws.
    SelectBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer references the views.
    target.mEtBankUser = null;
    target.mEtBankAccount = null;
    target.mEtBankName = null;
    target.mIvClearBankUser = null;
    target.mIvClearBankName = null;
    target.mIvClearBankAccount = null;
    target.mTvBankUser = null;
    target.mTvBankAccount = null;
    target.mTvBankName2 = null;
    target.mTvBankName = null;
    target.mTvBankLocation = null;
    target.mBtnSubmit = null;

    // Removing the listeners drops their references back to the activity.
    viewClearBankUser.setOnClickListener(null);
    viewClearBankUser = null;
    viewClearBankName.setOnClickListener(null);
    viewClearBankName = null;
    viewClearBankAccount.setOnClickListener(null);
    viewClearBankAccount = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectBank.setOnClickListener(null);
    viewSelectBank = null;
    viewSelectLocation.setOnClickListener(null);
    viewSelectLocation = null;
  }
}
