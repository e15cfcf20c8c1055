/*
 * Connects WholesaleTeamBuyDialog's @BindView fields and @OnClick methods to views found under a
 * source view, and unbind reverses it. Six fields are assigned, and four views get click listeners
 * that forward to clickBuy, hideBuy1, clickPlus and clickMinus. Those four views are kept so
 * unbind can remove their listeners after nulling the dialog's fields.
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

public class WholesaleTeamBuyDialog_ViewBinding implements Unbinder {
  private WholesaleTeamBuyDialog target;

  private View buyView;

  private View hideView;

  private View plusView;

  private View minusView;

  @UiThread
  public WholesaleTeamBuyDialog_ViewBinding(WholesaleTeamBuyDialog target) {
    // The decor view is the root only when no source is passed; the dialog's own init binds
    // against its inflated view instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleTeamBuyDialog_ViewBinding(final WholesaleTeamBuyDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, so a layout lacking
    // any of these ids fails at bind time rather than on first use.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", SimpleDraweeView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_buy, "field 'mBtnBuy' and method 'clickBuy'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_dialog_buy, "field 'mBtnBuy'", Button.class);
    buyView = view;
    // A debounced listener ignores a second tap that arrives before the first tap's posted reset,
    // so a quick double tap fires each handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_hide, "method 'hideBuy1'");
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideBuy1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'clickPlus'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'clickMinus'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMinus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleTeamBuyDialog target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mTvNum = null;
    target.mTvStock = null;
    target.mBtnBuy = null;

    // Removing the listeners drops the references the anonymous listeners hold to the dialog.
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
