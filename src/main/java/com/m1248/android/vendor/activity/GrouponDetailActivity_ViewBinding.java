/*
 * Binds GrouponDetailActivity's views by id from the given root, which defaults to the window's
 * decor view, and routes taps on the service view to clickService through a debouncing listener.
 * unbind clears the fields and that listener and may run only once.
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
import com.m1248.android.vendor.widget.pullnext.DragLayout;

public class GrouponDetailActivity_ViewBinding implements Unbinder {
  private GrouponDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View serviceView;

  @UiThread
  public GrouponDetailActivity_ViewBinding(GrouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrouponDetailActivity_ViewBinding(final GrouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLayout.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    // One lookup serves both the field and the click method: the view is found once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'clickService'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragLayout = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvDelete = null;
    target.mTvService = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
