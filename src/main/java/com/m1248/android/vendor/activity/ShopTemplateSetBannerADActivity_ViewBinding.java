/*
 * Binds the three views of a banner-ad activity by id onto its fields and clears them again. The
 * one-argument constructor looks them up under the activity window's decor view, and the
 * two-argument form takes any root view. Each lookup fails at once, naming the field, if the view
 * is missing or has another type.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class ShopTemplateSetBannerADActivity_ViewBinding implements Unbinder {
  private ShopTemplateSetBannerADActivity target;

  @UiThread
  public ShopTemplateSetBannerADActivity_ViewBinding(ShopTemplateSetBannerADActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateSetBannerADActivity_ViewBinding(ShopTemplateSetBannerADActivity target,
      View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateSetBannerADActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.tip = null;
  }
}
