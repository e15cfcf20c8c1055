/*
 * Butter Knife binding for GrouponDetailTopFragment. The constructor finds each bound id in the
 * source view, casts it and stores it in the fragment's field. It also attaches debouncing click
 * listeners that call clickMore and clickRule. unbind reverses all of this, nulling every field
 * and removing both listeners, and it can run only once per binding.
 */
package com.m1248.android.vendor.fragment.groupon;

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

public class GrouponDetailTopFragment_ViewBinding implements Unbinder {
  private GrouponDetailTopFragment target;

  /**
   * Kept only so that unbind can remove the listener from the tv_more view; ruleView does the same
   * for tv_rule.
   */
  private View moreView;
  private View ruleView;

  /**
   * Each required lookup throws, naming the quoted field or method, when an id is missing or has
   * the wrong type, so the layout must contain all of these ids.
   */
  @UiThread
  public GrouponDetailTopFragment_ViewBinding(final GrouponDetailTopFragment target, View source) {
    this.target = target;

    // Reused for the two views that receive click listeners.
    View view;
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
    // tv_more is both a bound field and a click target, so it is found once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'clickMore'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    // The debouncing listener drops clicks that arrive too close to a previous one before calling
    // the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMore();
      }
    });
    target.mTvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'mTvOrgPrice'", TextView.class);
    target.earnLb = Utils.findRequiredViewAsType(source, R.id.tv_earn_price_lb, "field 'earnLb'", TextView.class);
    // tv_rule has no field; it is looked up only to receive its click listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'clickRule'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickRule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponDetailTopFragment target = this.target;
    // A second call throws because the first one already cleared target.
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

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable.
    moreView.setOnClickListener(null);
    moreView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
