/*
 * Connects GoodsDetailBaseInfoFragment to its layout: the constructor finds each annotated view in
 * the given root, stores it in the fragment's fields and attaches click listeners that call the
 * fragment's handler methods. The unbind method reverses this by nulling every field and removing
 * the listeners, and it may run only once per binding.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class GoodsDetailBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a second unbind checks for that null.
   */
  private GoodsDetailBaseInfoFragment target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners later.
   */
  private View viewEarnTip;

  private View viewSpec;

  private View viewGoShop;

  private View viewNote;

  private View viewMoreNote;

  /**
   * Must run on the UI thread with a root that contains every listed id; findRequiredView and
   * findRequiredViewAsType throw when a view is missing or, for the typed form, has the wrong
   * type.
   */
  @UiThread
  public GoodsDetailBaseInfoFragment_ViewBinding(final GoodsDetailBaseInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlPreview = Utils.findRequiredView(source, R.id.rl_preview, "field 'rlPreview'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'mTvOrgPrice'", TextView.class);
    target.mTvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'mTvAward'", TextView.class);
    target.mTvKD = Utils.findRequiredViewAsType(source, R.id.tv_kd, "field 'mTvKD'", TextView.class);
    target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'mTvSoldCount'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mIvShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'mIvShopLogo'", SimpleDraweeView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mLyNote = Utils.findRequiredView(source, R.id.ly_note, "field 'mLyNote'");
    target.lyShop = Utils.findRequiredView(source, R.id.ly_shop, "field 'lyShop'");
    target.earn = Utils.findRequiredView(source, R.id.ly_earn, "field 'earn'");
    target.earnSingle = Utils.findRequiredView(source, R.id.ly_earn_single, "field 'earnSingle'");
    target.lyEarnMulti = Utils.findRequiredViewAsType(source, R.id.ly_earn_multi, "field 'lyEarnMulti'", LinearLayout.class);
    target.mTvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'mTvEarn'", TextView.class);
    target.mTvEarnLb = Utils.findRequiredViewAsType(source, R.id.tv_earn_lb, "field 'mTvEarnLb'", TextView.class);
    target.mNoteContainer = Utils.findRequiredViewAsType(source, R.id.ly_note_container, "field 'mNoteContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_earn_tip, "method 'clickEarnTip'");
    viewEarnTip = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so rapid taps do not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEarnTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_spec, "method 'clickSpec'");
    viewSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpec();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "method 'clickGoShop'");
    viewGoShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "method 'clickNote'");
    viewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNote();
      }
    });
    // Both note buttons route to the same clickNote handler, each through its own listener.
    view = Utils.findRequiredView(source, R.id.tv_more_note, "method 'clickNote'");
    viewMoreNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNote();
      }
    });
  }

  /**
   * Subclasses that override this must call the super method.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailBaseInfoFragment target = this.target;
    // A second call fails here instead of silently clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPreview = null;
    target.mViewPager = null;
    target.indicator = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvOrgPrice = null;
    target.mTvAward = null;
    target.mTvKD = null;
    target.mTvSoldCount = null;
    target.mTvStock = null;
    target.mIvShopLogo = null;
    target.mTvShopName = null;
    target.mTvSpec = null;
    target.mLyNote = null;
    target.lyShop = null;
    target.earn = null;
    target.earnSingle = null;
    target.lyEarnMulti = null;
    target.mTvEarn = null;
    target.mTvEarnLb = null;
    target.mNoteContainer = null;

    // Detaching the listeners removes their references to the fragment from views that may outlive
    // it.
    viewEarnTip.setOnClickListener(null);
    viewEarnTip = null;
    viewSpec.setOnClickListener(null);
    viewSpec = null;
    viewGoShop.setOnClickListener(null);
    viewGoShop = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewMoreNote.setOnClickListener(null);
    viewMoreNote = null;
  }
}
