/*
 * Binds the image-source dialog's cancel, camera and library views to its click methods with
 * debouncing listeners, and unbind removes them. The views are found by id in the given source, or
 * in the window's decor view for the one-argument form.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ChooseImageFromDialog_ViewBinding implements Unbinder {
  private ChooseImageFromDialog target;

  private View viewCancel;

  private View viewCamera;

  private View viewLibrary;

  @UiThread
  public ChooseImageFromDialog_ViewBinding(ChooseImageFromDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseImageFromDialog_ViewBinding(final ChooseImageFromDialog target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised if tv_cancel is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    viewCancel = view;
    // Debouncing stops a rapid second tap from calling clickCancel again before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'clickCamera'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library, "method 'clickLibrary'");
    viewLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLibrary();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled here, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases the dialog held by each anonymous listener.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewLibrary.setOnClickListener(null);
    viewLibrary = null;
  }
}
