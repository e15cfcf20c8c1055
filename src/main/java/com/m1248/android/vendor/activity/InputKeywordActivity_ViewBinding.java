/*
 * Wires InputKeywordActivity's ButterKnife fields and its tv_clear click. The tv_clear view is
 * stored in the delete field and also kept in deleteView, so unbind can detach its listener.
 * unbind nulls both fields and the listener, and throws IllegalStateException if called a second
 * time.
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
import com.m1248.android.vendor.widget.FlexboxLayout;

public class InputKeywordActivity_ViewBinding implements Unbinder {
  private InputKeywordActivity target;

  private View deleteView;

  @UiThread
  public InputKeywordActivity_ViewBinding(InputKeywordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputKeywordActivity_ViewBinding(final InputKeywordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'delete' and method 'clickDelete'");
    target.delete = Utils.castView(view, R.id.tv_clear, "field 'delete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener drops repeated clicks delivered in quick succession, so a fast
    // double tap reaches clickDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    target.hisotryContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'hisotryContainer'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputKeywordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.hisotryContainer = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
