/*
 * Binds views under a source view to fields of a WholesaleProductBuyDialog and routes four button
 * clicks to its methods; unbind undoes all of it. The constructor looks up each id and keeps the
 * four views that get listeners so unbind can detach them. unbind also nulls the dialog's fields,
 * and it may be called once per binding.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.FlexboxLayout;

public class WholesaleProductBuyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  private WholesaleProductBuyDialog target;

  private View buyView;

  private View hideView;

  private View plusView;

  private View minusView;

  @UiThread
  public WholesaleProductBuyDialog_ViewBinding(WholesaleProductBuyDialog target) {
    // With no source given, views are looked up under the dialog window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleProductBuyDialog_ViewBinding(final WholesaleProductBuyDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", SimpleDraweeView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    // One lookup serves the buy button as both the mBtnBuy field and the clickBuy trigger.
    view = Utils.findRequiredView(source, R.id.btn_dialog_buy, "field 'mBtnBuy' and method 'clickBuy'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_dialog_buy, "field 'mBtnBuy'", Button.class);
    buyView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the previous
    // click has run, so a fast double tap calls clickBuy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuy();
      }
    });
    target.mTvFromCount = Utils.findRequiredViewAsType(source, R.id.tv_from_count, "field 'mTvFromCount'", TextView.class);
    target.specContainer = Utils.findRequiredViewAsType(source, R.id.spec_container, "field 'specContainer'", FlexboxLayout.class);
    target.svSpec = Utils.findRequiredViewAsType(source, R.id.sv_spec, "field 'svSpec'", ScrollView.class);
    // The hide, plus and minus views are looked up only to attach listeners; they have no target
    // fields.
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
    WholesaleProductBuyDialog target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mTvNum = null;
    target.mTvStock = null;
    target.mBtnBuy = null;
    target.mTvFromCount = null;
    target.specContainer = null;
    target.svSpec = null;

    // Removing the listeners drops the references the anonymous listener classes hold to the
    // dialog.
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
