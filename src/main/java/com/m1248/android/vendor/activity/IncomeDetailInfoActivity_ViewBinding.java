/*
 * ButterKnife binding for IncomeDetailInfoActivity: the constructor finds each bound view by id
 * under the source view and writes it into the matching activity field. unbind hands the fields
 * back as null. findRequiredView and findRequiredViewAsType throw if an id is missing or the view
 * has the wrong type, so the layout must contain every listed id.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class IncomeDetailInfoActivity_ViewBinding implements Unbinder {
  private IncomeDetailInfoActivity target;

  @UiThread
  public IncomeDetailInfoActivity_ViewBinding(IncomeDetailInfoActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailInfoActivity_ViewBinding(IncomeDetailInfoActivity target, View source) {
    // Kept so unbind can clear the same activity later.
    this.target = target;

    // The quoted field name appears only in the error thrown when the view is missing or has the
    // wrong type.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDate'", TextView.class);
    target.mTvProxy = Utils.findRequiredViewAsType(source, R.id.tv_proxy, "field 'mTvProxy'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvNO = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNO'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.lyStatus = Utils.findRequiredView(source, R.id.ly_status, "field 'lyStatus'");
    target.lyOrder = Utils.findRequiredView(source, R.id.ly_order, "field 'lyOrder'");
    target.lyNo = Utils.findRequiredView(source, R.id.ly_no, "field 'lyNo'");
    target.lyProxy = Utils.findRequiredView(source, R.id.ly_proxy, "field 'lyProxy'");
    target.lyRemark = Utils.findRequiredView(source, R.id.ly_remark, "field 'lyRemark'");
    target.mTvLabelAmount = Utils.findRequiredViewAsType(source, R.id.tv_label_amount, "field 'mTvLabelAmount'", TextView.class);
    target.mBtnOpt = Utils.findRequiredViewAsType(source, R.id.btn_opt, "field 'mBtnOpt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailInfoActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling each field drops the activity's hold on its views.
    target.mTvAmount = null;
    target.mTvStatus = null;
    target.mTvType = null;
    target.mTvDate = null;
    target.mTvProxy = null;
    target.mTvOrder = null;
    target.mTvNO = null;
    target.mTvRemark = null;
    target.lyStatus = null;
    target.lyOrder = null;
    target.lyNo = null;
    target.lyProxy = null;
    target.lyRemark = null;
    target.mTvLabelAmount = null;
    target.mBtnOpt = null;
  }
}
