/*
 * Binds every annotated field of GroupBuyingDetailTopFragment to its view in the given root. It
 * also attaches click handlers to the more and rule views, which call clickMore and clickRule.
 * Both clicked views are kept so unbind can remove their listeners, and unbind then nulls every
 * bound field on the fragment. unbind may be called only once.
 */
package com.m1248.android.vendor.fragment.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.CountDownTimerView;

// Generated code from Butter Knife. Do not modify!
public class GroupBuyingDetailTopFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private GroupBuyingDetailTopFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View moreView;

  private View ruleView;

  @UiThread
  public GroupBuyingDetailTopFragment_ViewBinding(final GroupBuyingDetailTopFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than as a later null.
    target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvPreview'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timer'", CountDownTimerView.class);
    target.mTvLimitMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_member_count, "field 'mTvLimitMemberCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvEarnPrice = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'mTvEarnPrice'", TextView.class);
    target.tag = Utils.findRequiredView(source, R.id.iv_tag, "field 'tag'");
    target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'mTvSoldCount'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.otherContianer = Utils.findRequiredView(source, R.id.ly_other_container, "field 'otherContianer'");
    target.otherItemContainer = Utils.findRequiredViewAsType(source, R.id.ly_other_item_container, "field 'otherItemContainer'", LinearLayout.class);
    // tv_more backs both a field and a click method, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'clickMore'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    // The debouncing listener ignores further clicks until the first has been handled on the main
    // thread, so a double tap does not run clickMore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMore();
      }
    });
    target.mTvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'mTvOrgPrice'", TextView.class);
    target.earnLb = Utils.findRequiredViewAsType(source, R.id.tv_earn_price_lb, "field 'earnLb'", TextView.class);
    // tv_rule has no field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'clickRule'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingDetailTopFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPreview = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.timer = null;
    target.mTvLimitMemberCount = null;
    target.mTvPrice = null;
    target.mTvEarnPrice = null;
    target.tag = null;
    target.mTvSoldCount = null;
    target.mTvTip = null;
    target.otherContianer = null;
    target.otherItemContainer = null;
    target.mTvMore = null;
    target.mTvOrgPrice = null;
    target.earnLb = null;

    // Removing the listeners drops the references to the fragment held by the anonymous click
    // classes.
    moreView.setOnClickListener(null);
    moreView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
