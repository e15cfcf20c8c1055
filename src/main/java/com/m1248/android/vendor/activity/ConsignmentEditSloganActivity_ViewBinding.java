/*
 * Binds the content field and the submit click of ConsignmentEditSloganActivity and undoes both in
 * unbind. The constructor finds et_content as a required EditText and attaches a debouncing
 * listener to tv_submit that calls clickSubmit. unbind clears the field and the listener and may
 * run successfully only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ConsignmentEditSloganActivity_ViewBinding implements Unbinder {
  private ConsignmentEditSloganActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View submitView;

  @UiThread
  public ConsignmentEditSloganActivity_ViewBinding(ConsignmentEditSloganActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignmentEditSloganActivity_ViewBinding(final ConsignmentEditSloganActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    submitView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignmentEditSloganActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
