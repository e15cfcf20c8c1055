/*
 * Connects the views of one settlement cart row to the fields of
 * SettlementCenterAdapter.ViewHolder and clears them again. The constructor looks up every view by
 * id inside the row and stores it on the holder. unbind drops the holder reference and then nulls
 * the same fields, so it can succeed only once per binding object.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class SettlementCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SettlementCenterAdapter.ViewHolder target;

  @UiThread
  public SettlementCenterAdapter$ViewHolder_ViewBinding(SettlementCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, ButterKnife throws an exception
    // that carries the quoted field description, so the layout ids and these lookups must change
    // together. lyShop, rlDeliver, rlTotal and bigSplit are read as plain View because the adapter
    // only calls View methods on them.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopName'", TextView.class);
    target.lyShop = Utils.findRequiredView(source, R.id.ly_shop, "field 'lyShop'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    target.rlDeliver = Utils.findRequiredView(source, R.id.rl_deliver, "field 'rlDeliver'");
    target.rlTotal = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal'");
    target.bigSplit = Utils.findRequiredView(source, R.id.big_split, "field 'bigSplit'");
    target.delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'delivery'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
    // Cast to RelativeLayout because the adapter clears this container and adds a message layout
    // to it with RelativeLayout.LayoutParams.
    target.msgContainer = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'msgContainer'", RelativeLayout.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'couponPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementCenterAdapter.ViewHolder target = this.target;
    // target is read and cleared before the fields are nulled, so a repeated unbind fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.lyShop = null;
    target.icon = null;
    target.name = null;
    target.price = null;
    target.spec = null;
    target.num = null;
    target.rlDeliver = null;
    target.rlTotal = null;
    target.bigSplit = null;
    target.delivery = null;
    target.totalPrice = null;
    target.msgContainer = null;
    target.couponPrice = null;
  }
}
