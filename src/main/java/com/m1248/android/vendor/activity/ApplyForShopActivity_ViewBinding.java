/*
 * Binds ApplyForShopActivity's view fields from the layout and routes clicks on area, get-code,
 * submit and sign-out to its click methods through debouncing listeners. A view that is both a
 * field and a click target is looked up once and then cast. Each clickable view is also kept in a
 * private field so unbind can detach its listener. unbind clears the activity's fields and every
 * listener; a second call throws IllegalStateException.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ApplyForShopActivity_ViewBinding implements Unbinder {
  private ApplyForShopActivity target;

  private View areaView;

  private View getCodeView;

  private View submitView;

  private View signOutView;

  /**
   * Uses the decor view as the search root, so the activity's content must already be set.
   */
  @UiThread
  public ApplyForShopActivity_ViewBinding(ApplyForShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForShopActivity_ViewBinding(final ApplyForShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMoblie = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMoblie'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The description names both the field and the method, so a missing tv_area reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'clickArea'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircularProgressBar.class);
    // Submit and sign-out are click-only, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'clickSignOut'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignOut();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is nulled.
    ApplyForShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references stops them being used after unbinding.
    target.mEtName = null;
    target.mEtMoblie = null;
    target.mEtCode = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mEtInviteCode = null;
    target.mTvGetCode = null;
    target.progressBar = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listeners hold.
    areaView.setOnClickListener(null);
    areaView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
  }
}
