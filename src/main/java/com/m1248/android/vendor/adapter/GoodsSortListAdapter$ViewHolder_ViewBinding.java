/*
 * Connects the image, type label and title fields of a goods-sort grid cell holder to their views,
 * and nulls them on unbind. A lookup throws if an id is missing or the view is of the wrong class.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class GoodsSortListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so a repeat call throws IllegalStateException.
   */
  private GoodsSortListAdapter.ViewHolder target;

  @UiThread
  public GoodsSortListAdapter$ViewHolder_ViewBinding(GoodsSortListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.type = null;
    target.title = null;
  }
}
