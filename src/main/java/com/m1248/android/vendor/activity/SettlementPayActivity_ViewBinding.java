/*
 * Wires SettlementPayActivity's views from its layout and routes taps on the four payment-method
 * labels to the activity's click handlers. unbind undoes both. Every lookup is required, so
 * binding must happen after the activity's content is in place. unbind may run only once;
 * afterwards the activity's view fields are null and the four labels have no listeners.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class SettlementPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettlementPayActivity target;

  @UiThread
  public SettlementPayActivity_ViewBinding(SettlementPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementPayActivity_ViewBinding(final SettlementPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source. A layout missing any of these ids therefore fails here rather than with
    // a later NullPointerException.
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'mTvTradePrice'", TextView.class);
    target.mTvTradeDateTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_date_time, "field 'mTvTradeDateTime'", TextView.class);
    target.mTvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'mTvTradeNo'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // Clickable labels are fetched as plain View first so the same reference can receive the
    // listener and be cached in a private field. castView then checks that it is a TextView before
    // assigning the activity field.
    view = Utils.findRequiredView(source, R.id.tv_pay_wechat, "field 'payWechat' and method 'clickWechat'");
    target.payWechat = Utils.castView(view, R.id.tv_pay_wechat, "field 'payWechat'", TextView.class);
    // Cached so unbind can detach this listener even after the activity's field has been nulled.
    wechatPayView = view;
    // The debouncing listener drops repeat taps that arrive before the first is handled, so a
    // double tap calls clickWechat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_alipay, "field 'payAlipay' and method 'clickAlipay'");
    target.payAlipay = Utils.castView(view, R.id.tv_pay_alipay, "field 'payAlipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_balance, "field 'payBalance' and method 'clickBalance'");
    target.payBalance = Utils.castView(view, R.id.tv_pay_balance, "field 'payBalance'", TextView.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_less, "field 'payLess' and method 'clickPayLess'");
    target.payLess = Utils.castView(view, R.id.tv_pay_less, "field 'payLess'", TextView.class);
    payLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayLess();
      }
    });
    // The single- and multi-order containers are bound as plain View with no type check.
    target.singleOrder = Utils.findRequiredView(source, R.id.ly_single_order, "field 'singleOrder'");
    target.multiOrder = Utils.findRequiredView(source, R.id.ly_multi_order, "field 'multiOrder'");
    target.mTvMultiOrder = Utils.findRequiredViewAsType(source, R.id.tv_multi_order, "field 'mTvMultiOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementPayActivity target = this.target;
    // A second call fails fast, because target is cleared before anything else here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSellerName = null;
    target.mTvProductTitle = null;
    target.mTvTradePrice = null;
    target.mTvTradeDateTime = null;
    target.mTvTradeNo = null;
    target.mTvTotalPrice = null;
    target.payWechat = null;
    target.payAlipay = null;
    target.payBalance = null;
    target.payLess = null;
    target.singleOrder = null;
    target.multiOrder = null;
    target.mTvMultiOrder = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    payLessView.setOnClickListener(null);
    payLessView = null;
  }

  /**
   * Cached click views, one per payment option, set in the constructor and cleared in unbind.
   */
  private View wechatPayView;

  private View alipayView;

  private View balanceView;

  private View payLessView;
}
