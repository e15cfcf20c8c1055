/*
 * Binds ProxyMarketActivity's view pager, tab layout and question icon from the view tree. A click
 * on the icon calls clickQuestion through a debouncing listener. unbind nulls the three fields and
 * detaches that listener, and it may run only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ProxyMarketActivity_ViewBinding implements Unbinder {
  private ProxyMarketActivity target;

  /**
   * The icon view is kept here so unbind can detach its listener after the target's own field has
   * been nulled.
   */
  private View viewIvQuestion;

  @UiThread
  public ProxyMarketActivity_ViewBinding(ProxyMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyMarketActivity_ViewBinding(final ProxyMarketActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // One lookup serves both the field and the click method; castView then throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'mIvQuestion' and method 'clickQuestion'");
    target.mIvQuestion = Utils.castView(view, R.id.iv_question, "field 'mIvQuestion'", ImageView.class);
    viewIvQuestion = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls clickQuestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyMarketActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mIvQuestion = null;

    // Removing the listener stops the icon view from keeping the activity reachable through the
    // anonymous listener.
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
  }
}
