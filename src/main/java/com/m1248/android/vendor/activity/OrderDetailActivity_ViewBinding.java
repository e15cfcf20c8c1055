/*
 * Looks up each view that OrderDetailActivity marks with @BindView under a root view and assigns
 * it to the matching field, then sets those fields back to null in unbind. The one-argument
 * constructor uses the activity window's decor view as the root. The required-view lookups fail if
 * an id is missing or the view has another type, so the layout must contain every listed id.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's description so a failure message names the field that could
    // not be bound.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mBtn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'mBtn1'", TextView.class);
    target.mBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'mBtn2'", TextView.class);
    target.mBtn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'mBtn3'", TextView.class);
    target.mBtnSeller = Utils.findRequiredViewAsType(source, R.id.tv_opt_seller, "field 'mBtnSeller'", TextView.class);
    target.lySeller = Utils.findRequiredView(source, R.id.ly_seller, "field 'lySeller'");
    target.lyBuyer = Utils.findRequiredView(source, R.id.ly_buyer, "field 'lyBuyer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtnSeller = null;
    target.lySeller = null;
    target.lyBuyer = null;
  }
}
