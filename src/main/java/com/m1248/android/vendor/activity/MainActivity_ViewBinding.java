/*
 * Binds MainActivity's navigation bar and create area by id and routes the add button's clicks to
 * clickAdd, throwing if a required view is missing; unbind undoes this exactly once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.vendor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rlAddView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The activity form looks its views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", BottomNavigationBar.class);
    target.rlCreate = Utils.findRequiredView(source, R.id.rl_create, "field 'rlCreate'");
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'clickAdd'");
    rlAddView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // opens one publish dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigation = null;
    target.rlCreate = null;

    // Clearing the listener drops its reference to the activity.
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
