/*
 * Wires the five views of a goods row into a DeliverGoodsAdapter.GoodsHolder by resource id, and
 * clears them again on unbind. The constructor runs on the UI thread against the row's inflated
 * view. Unbind may be called only once, after which the holder's view fields are null.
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

public class DeliverGoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null so that a second unbind can be detected.
   */
  private DeliverGoodsAdapter.GoodsHolder target;

  @UiThread
  public DeliverGoodsAdapter$GoodsHolder_ViewBinding(DeliverGoodsAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", SimpleDraweeView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverGoodsAdapter.GoodsHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.price = null;
    target.count = null;
    target.spec = null;
  }
}
