/*
 * Connects WholesaleProductDetailActivity's no-right view, drag layout, buy button and chat button
 * to its fields, looking them up under a root view. Buy-button clicks are sent to clickBuy. unbind
 * reverses all of this and may be called only once.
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
import com.m1248.android.vendor.activity.view.WholesaleNoRightView;
import com.m1248.android.vendor.widget.pullnext.DragLayout;

public class WholesaleProductDetailActivity_ViewBinding implements Unbinder {
  private WholesaleProductDetailActivity target;

  private View buyView;

  @UiThread
  public WholesaleProductDetailActivity_ViewBinding(WholesaleProductDetailActivity target) {
    // The single-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleProductDetailActivity_ViewBinding(final WholesaleProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // These are required lookups: ButterKnife's Utils fails right away if a view id is missing or
    // has the wrong type.
    target.mNRV = Utils.findRequiredViewAsType(source, R.id.nrv, "field 'mNRV'", WholesaleNoRightView.class);
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'clickBuy'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    // The buy view is kept separately so that unbind can still reach it after the activity's field
    // has been set to null.
    buyView = view;
    // Clicks arriving too soon after the previous one are dropped, so a quick double tap does not
    // open two buy dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuy();
      }
    });
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleProductDetailActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNRV = null;
    target.mDragLayout = null;
    target.mTvBuy = null;
    target.mTvChat = null;

    // Detaching the listener stops clickBuy from running against an activity whose view fields are
    // now null.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
