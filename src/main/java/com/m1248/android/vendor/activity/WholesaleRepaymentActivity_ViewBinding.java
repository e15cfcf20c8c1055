/*
 * Connects the repayment activity's three view fields and two click handlers to its layout, and
 * releases them in unbind. The constructor looks up each required view by id; the pay button and
 * the check-all image get debouncing listeners that call clickPay and clickAll. unbind works once:
 * it clears target first, so a second call throws IllegalStateException.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class WholesaleRepaymentActivity_ViewBinding implements Unbinder {
  private WholesaleRepaymentActivity target;

  private View viewBtnPay;

  private View viewCheckAll;

  @UiThread
  public WholesaleRepaymentActivity_ViewBinding(WholesaleRepaymentActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleRepaymentActivity_ViewBinding(final WholesaleRepaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'clickPay'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    // Keeps the button reference so unbind can remove its listener after the target's field has
    // been nulled.
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'checkAll' and method 'clickAll'");
    target.checkAll = Utils.castView(view, R.id.iv_check_all, "field 'checkAll'", ImageView.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleRepaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllPrice = null;
    target.mBtnPay = null;
    target.checkAll = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
  }
}
