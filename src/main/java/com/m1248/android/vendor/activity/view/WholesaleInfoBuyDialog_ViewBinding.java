/*
 * Fills WholesaleInfoBuyDialog's six view fields from a source view and sends taps on the buy,
 * hide, plus and minus views to their methods through debounced listeners. unbind nulls the fields
 * and detaches the listeners. Each lookup is required, so the layout must hold every one of these
 * ids with the declared type.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class WholesaleInfoBuyDialog_ViewBinding implements Unbinder {
  private WholesaleInfoBuyDialog target;

  private View buyView;

  private View hideView;

  private View plusView;

  private View minusView;

  @UiThread
  public WholesaleInfoBuyDialog_ViewBinding(WholesaleInfoBuyDialog target) {
    // Defaults to searching the dialog window's decor view; the dialog itself binds with its
    // inflated content view through the two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleInfoBuyDialog_ViewBinding(final WholesaleInfoBuyDialog target, View source) {
    this.target = target;

    View view;
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", SimpleDraweeView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    // btn_dialog_buy is both the mBtnBuy field and the clickBuy trigger; castView checks that it
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_dialog_buy, "field 'mBtnBuy' and method 'clickBuy'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_dialog_buy, "field 'mBtnBuy'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_hide, "method 'hideBuy1'");
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBuy1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'clickPlus'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'clickMinus'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMinus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleInfoBuyDialog target = this.target;
    // Only one unbind is allowed; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are dropped here and all four listeners removed below, so no tap reaches the
    // dialog after unbinding.
    target.mTvPrice = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mTvNum = null;
    target.mTvStock = null;
    target.mBtnBuy = null;

    buyView.setOnClickListener(null);
    buyView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    minusView.setOnClickListener(null);
    minusView = null;
  }
}
