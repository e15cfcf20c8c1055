/*
 * Connects each view field of a goods-management list row holder to its view in the row layout,
 * and clears them again on unbind. The constructor looks up every id in the source view and stores
 * the result in the matching holder field. unbind drops the holder reference and nulls every
 * field, so each binding instance can be unbound only once.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class GoodsManagerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private GoodsManagerListAdapter.ViewHolder target;

  @UiThread
  public GoodsManagerListAdapter$ViewHolder_ViewBinding(GoodsManagerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name only appears in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.iv_opt, "field 'opt'", ImageView.class);
    target.owePriceLb = Utils.findRequiredViewAsType(source, R.id.tv_owe_price_lb, "field 'owePriceLb'", TextView.class);
    target.owePrice = Utils.findRequiredViewAsType(source, R.id.tv_owe_price, "field 'owePrice'", TextView.class);
    target.lySpecContainer = Utils.findRequiredViewAsType(source, R.id.ly_spec_container, "field 'lySpecContainer'", LinearLayout.class);
    // statusTip, imageStatusTip and delete are held as plain View, so only the id's presence is
    // checked, not the view's class.
    target.statusTip = Utils.findRequiredView(source, R.id.tv_status_tip, "field 'statusTip'");
    target.imageStatusTip = Utils.findRequiredView(source, R.id.tv_image_status_tip, "field 'imageStatusTip'");
    target.proxy = Utils.findRequiredViewAsType(source, R.id.tv_proxy, "field 'proxy'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'expand'", TextView.class);
    target.delete = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.stock = null;
    target.price = null;
    target.opt = null;
    target.owePriceLb = null;
    target.owePrice = null;
    target.lySpecContainer = null;
    target.statusTip = null;
    target.imageStatusTip = null;
    target.proxy = null;
    target.expand = null;
    target.delete = null;
  }
}
