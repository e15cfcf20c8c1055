/*
 * Binds the fragment's view fields to views in its layout and wires the spec row's click to
 * clickSpec, then undoes this in unbind. The constructor looks up each view by id in source and
 * assigns it to the matching field. The binding keeps the fragment and the spec row so unbind can
 * clear every field and detach the click listener. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class WholesaleProductDetailBaseInfoFragment_ViewBinding implements Unbinder {
  private WholesaleProductDetailBaseInfoFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's lySpec
   * field has been set to null.
   */
  private View lySpecView;

  @UiThread
  public WholesaleProductDetailBaseInfoFragment_ViewBinding(
      final WholesaleProductDetailBaseInfoFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is not found; the quoted text names the
    // field in that error message.
    target.rlPreview = Utils.findRequiredView(source, R.id.rl_preview, "field 'rlPreview'");
    // The AsType variant also casts the found view to the given class, failing with a message
    // naming the field if the type does not match.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvPriceWhat = Utils.findRequiredViewAsType(source, R.id.iv_price_what, "field 'mIvPriceWhat'", ImageView.class);
    target.mTvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'mTvOrgPrice'", TextView.class);
    target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'mTvSoldCount'", TextView.class);
    target.mTvFromCount = Utils.findRequiredViewAsType(source, R.id.tv_from_count, "field 'mTvFromCount'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.specSplit = Utils.findRequiredView(source, R.id.split_spec, "field 'specSplit'");
    target.specSplit2 = Utils.findRequiredView(source, R.id.split_spec_2, "field 'specSplit2'");
    // One lookup serves both the lySpec field and the click binding, which is why the error text
    // names both.
    View view = Utils.findRequiredView(source, R.id.ly_spec, "field 'lySpec' and method 'clickSpec'");
    target.lySpec = view;
    lySpecView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // clickSpec once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpec();
      }
    });
    target.lyPrice = Utils.findRequiredViewAsType(source, R.id.ly_price, "field 'lyPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleProductDetailBaseInfoFragment target = this.target;
    // Guards against a second unbind once the fragment reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.rlPreview = null;
    target.mViewPager = null;
    target.indicator = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mIvPriceWhat = null;
    target.mTvOrgPrice = null;
    target.mTvSoldCount = null;
    target.mTvFromCount = null;
    target.mTvSpec = null;
    target.specSplit = null;
    target.specSplit2 = null;
    target.lySpec = null;
    target.lyPrice = null;

    // Detaching the listener stops the spec row from calling into the fragment after unbinding.
    lySpecView.setOnClickListener(null);
    lySpecView = null;
  }
}
