/*
 * Connects DiscoverProxyGoodsStoreFragment to its layout and routes its taps. The constructor
 * assigns three recycler and refresh view pairs, three plain container views and the two toggle
 * views. It then attaches click listeners: rb_right and ly_rb_right both call clickRight, and
 * rb_left calls clickLeft. The three clicked views are kept in fields so that unbind can detach
 * their listeners after clearing the fragment's fields.
 */
package com.m1248.android.vendor.fragment.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class DiscoverProxyGoodsStoreFragment_ViewBinding implements Unbinder {
  private DiscoverProxyGoodsStoreFragment target;

  /**
   * These three are held only so unbind can remove the listeners set in the constructor.
   */
  private View rbRightView;
  private View rbLeftView;
  private View lyRbRightView;

  @UiThread
  public DiscoverProxyGoodsStoreFragment_ViewBinding(final DiscoverProxyGoodsStoreFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRefreshView2 = Utils.findRequiredViewAsType(source, R.id.refresh_view_2, "field 'mRefreshView2'", SwipeRefreshLayout.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'mRecyclerView3'", RecyclerView.class);
    target.mRefreshView3 = Utils.findRequiredViewAsType(source, R.id.refresh_view_3, "field 'mRefreshView3'", SwipeRefreshLayout.class);
    // These three are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.left = Utils.findRequiredView(source, R.id.rl_left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.rl_right, "field 'right'");
    target.center = Utils.findRequiredView(source, R.id.rl_center, "field 'center'");
    View view;
    // The message names both the field and the method because this one view feeds mRbRight and the
    // clickRight handler.
    view = Utils.findRequiredView(source, R.id.rb_right, "field 'mRbRight' and method 'clickRight'");
    // castView throws if the view under rb_right is not a TextView.
    target.mRbRight = Utils.castView(view, R.id.rb_right, "field 'mRbRight'", TextView.class);
    rbRightView = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until the main
    // thread has run once after the first. A quick double tap therefore calls clickRight only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left, "field 'mRbLeft' and method 'clickLeft'");
    // The view under rb_left must be a CheckBox, or the cast throws.
    target.mRbLeft = Utils.castView(view, R.id.rb_left, "field 'mRbLeft'", CheckBox.class);
    rbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    // ly_rb_right gets only a listener and no field, giving a second view that also calls
    // clickRight.
    view = Utils.findRequiredView(source, R.id.ly_rb_right, "method 'clickRight'");
    lyRbRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverProxyGoodsStoreFragment target = this.target;
    // The check runs before anything is cleared, so a repeated unbind throws without touching the
    // fragment or the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mRecyclerView2 = null;
    target.mRefreshView2 = null;
    target.mRecyclerView3 = null;
    target.mRefreshView3 = null;
    target.left = null;
    target.right = null;
    target.center = null;
    target.mRbRight = null;
    target.mRbLeft = null;

    // Removing the listeners drops the anonymous listeners' hold on target, which they captured in
    // the constructor.
    rbRightView.setOnClickListener(null);
    rbRightView = null;
    rbLeftView.setOnClickListener(null);
    rbLeftView = null;
    lyRbRightView.setOnClickListener(null);
    lyRbRightView = null;
  }
}
