/*
 * Finds SettlementCenterActivity's views by id and stores them in its fields, then wires btn_pay
 * and tv_create to clickPay and clickCreate through debouncing listeners. unbind clears the fields
 * and listeners again.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.SettlementAddressView;

public class SettlementCenterActivity_ViewBinding implements Unbinder {

  private SettlementCenterActivity target;

  private View btnPayView;
  private View createView;

  @UiThread
  public SettlementCenterActivity_ViewBinding(SettlementCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementCenterActivity_ViewBinding(final SettlementCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequired throws if the id is missing, naming the field from the description string.
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", SettlementAddressView.class);
    target.rlGroupon = Utils.findRequiredView(source, R.id.rl_groupon, "field 'rlGroupon'");
    target.rlWholesale = Utils.findRequiredView(source, R.id.rl_wholesale, "field 'rlWholesale'");
    target.mBottomOther = Utils.findRequiredView(source, R.id.ly_bottom_other, "field 'mBottomOther'");
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'clickPay'");
    target.mBtnPay = view;
    // The view is kept here so unbind can detach its listener after the target's field is cleared.
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'clickCreate'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementCenterActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressView = null;
    target.rlGroupon = null;
    target.rlWholesale = null;
    target.mBottomOther = null;
    target.mTvTotalCount = null;
    target.mTvTotalPrice = null;
    target.mBtnPay = null;
    target.mListView = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
