/*
 * Wires a debounced click on the search view to FavoriteMaterialFragment.clickSearch and removes
 * it on unbind. A second unbind throws IllegalStateException.
 */
package com.m1248.android.vendor.fragment.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class FavoriteMaterialFragment_ViewBinding implements Unbinder {
  private FavoriteMaterialFragment target;

  private View searchView;

  @UiThread
  public FavoriteMaterialFragment_ViewBinding(final FavoriteMaterialFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases its reference to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
