/*
 * Connects the list, buy and chat views of WholesaleInfoDetailActivity to its fields, looking them
 * up under a root view, and sends buy-button clicks to clickBuy. unbind undoes this once by
 * clearing the fields and removing the click listener.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class WholesaleInfoDetailActivity_ViewBinding implements Unbinder {
  private WholesaleInfoDetailActivity target;

  private View buyView;

  @UiThread
  public WholesaleInfoDetailActivity_ViewBinding(WholesaleInfoDetailActivity target) {
    // The single-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleInfoDetailActivity_ViewBinding(final WholesaleInfoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    // The buy view is kept in buyView so that unbind can detach its listener after the activity's
    // field has been cleared.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'clickBuy'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    buyView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too soon after the previous
    // one, so a quick double tap does not call clickBuy twice.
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
    WholesaleInfoDetailActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvBuy = null;
    target.mTvChat = null;

    // Removing the listener stops a later click from reaching an activity whose fields are now
    // null.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
