/*
 * Connects ClientInfoActivity's bound fields and click methods to the views of its layout, and
 * releases them again. The constructor looks up each required view by id and assigns the eight
 * display fields. It then attaches a debouncing click listener to each of the five clickable
 * views, forwarding to the matching activity method, and stores those views so unbind can detach
 * the listeners. unbind clears all fields and listeners and may succeed only once per instance.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class ClientInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ClientInfoActivity target;

  /**
   * This and the next four view fields are kept only so unbind can remove their click listeners.
   */
  private View editNameView;

  private View orderDfhView;

  private View orderYfhView;

  private View orderYwcView;

  private View orderYgbView;

  @UiThread
  public ClientInfoActivity_ViewBinding(ClientInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientInfoActivity_ViewBinding(final ClientInfoActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has the wrong type, the lookup fails with an exception whose message
    // includes the given field description.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'mTvTotalOrder'", TextView.class);
    target.mTvDFH = Utils.findRequiredViewAsType(source, R.id.tv_dfh, "field 'mTvDFH'", TextView.class);
    target.mTvYFH = Utils.findRequiredViewAsType(source, R.id.tv_yfh, "field 'mTvYFH'", TextView.class);
    target.mTvYWC = Utils.findRequiredViewAsType(source, R.id.tv_ywc, "field 'mTvYWC'", TextView.class);
    target.mTvYGB = Utils.findRequiredViewAsType(source, R.id.tv_ygb, "field 'mTvYGB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_name, "method 'clickEditName'");
    editNameView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double
    // tap does not open two dialogs or two order lists.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_dfh, "method 'clickOrderDFH'");
    orderDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderDFH();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_yfh, "method 'clickOrderYFH'");
    orderYfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderYFH();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_ywc, "method 'clickOrderYWC'");
    orderYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderYWC();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_ygb, "method 'clickOrderYGB'");
    orderYgbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderYGB();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners stops the views and the activity from keeping references to
    // each other.
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvTotalPrice = null;
    target.mTvTotalOrder = null;
    target.mTvDFH = null;
    target.mTvYFH = null;
    target.mTvYWC = null;
    target.mTvYGB = null;

    editNameView.setOnClickListener(null);
    editNameView = null;
    orderDfhView.setOnClickListener(null);
    orderDfhView = null;
    orderYfhView.setOnClickListener(null);
    orderYfhView = null;
    orderYwcView.setOnClickListener(null);
    orderYwcView = null;
    orderYgbView.setOnClickListener(null);
    orderYgbView = null;
  }
}
