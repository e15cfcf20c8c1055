/*
 * Connects the four view fields of a ShopDataRankAdapter.ViewHolder to the child views of a
 * ranking cell, and clears them again later. The constructor finds each view by id and assigns it.
 * unbind then sets every field to null, and it can run only once for each binding.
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

public class ShopDataRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDataRankAdapter.ViewHolder target;

  @UiThread
  public ShopDataRankAdapter$ViewHolder_ViewBinding(ShopDataRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id, or if that view is not of the
    // requested class. The quoted field name appears in that error.
    target.rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'rank'", TextView.class);
    target.sold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'sold'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataRankAdapter.ViewHolder target = this.target;
    // A second unbind stops here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.sold = null;
    target.image = null;
    target.title = null;
  }
}
