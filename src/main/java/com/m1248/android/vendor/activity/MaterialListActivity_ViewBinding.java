/*
 * Looks up MaterialListActivity's three tab containers by id, throwing if any is missing, and sets
 * them to null on unbind; no listeners are bound.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class MaterialListActivity_ViewBinding implements Unbinder {
  private MaterialListActivity target;

  @UiThread
  public MaterialListActivity_ViewBinding(MaterialListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialListActivity_ViewBinding(MaterialListActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.container2 = Utils.findRequiredView(source, R.id.container_2, "field 'container2'");
    target.container3 = Utils.findRequiredView(source, R.id.container_3, "field 'container3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialListActivity target = this.target;
    // Throws if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.container2 = null;
    target.container3 = null;
  }
}
