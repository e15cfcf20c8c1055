/*
 * Connects each view of a wholesale order row to its field in
 * WholesaleProductOrderAdapter.ViewHolder, and clears those fields again. The constructor looks up
 * sixteen views by id in the inflated row and stores them in the holder. unbind nulls the same
 * sixteen fields. It may run only once per binding.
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

public class WholesaleProductOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder that the constructor filled, so unbind can clear that same holder. It becomes
   * null after unbind, which marks the binding as spent.
   */
  private WholesaleProductOrderAdapter.ViewHolder target;

  /**
   * Each findRequired call throws if the id is missing from source. The typed calls also throw if
   * the view is not of the given class. The quoted field name appears in that error message.
   */
  @UiThread
  public WholesaleProductOrderAdapter$ViewHolder_ViewBinding(WholesaleProductOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", TextView.class);
    // These four are fetched as plain View with no type check, because the adapter only uses View
    // methods on them, such as visibility and a click listener.
    target.bigSplit = Utils.findRequiredView(source, R.id.big_split, "field 'bigSplit'");
    target.shop = Utils.findRequiredView(source, R.id.rl_shop, "field 'shop'");
    target.shopSplit = Utils.findRequiredView(source, R.id.split_shop, "field 'shopSplit'");
    target.bottom = Utils.findRequiredView(source, R.id.ly_bottom, "field 'bottom'");
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'otherInfo'", TextView.class);
    target.logisticsPrice = Utils.findRequiredViewAsType(source, R.id.tv_logistics_price, "field 'logisticsPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleProductOrderAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial run leaves this binding marked as
    // spent.
    this.target = null;

    target.shopName = null;
    target.status = null;
    target.icon = null;
    target.name = null;
    target.spec = null;
    target.num = null;
    target.price = null;
    target.btn1 = null;
    target.btn2 = null;
    target.bigSplit = null;
    target.shop = null;
    target.shopSplit = null;
    target.bottom = null;
    target.otherInfo = null;
    target.logisticsPrice = null;
    target.totalPrice = null;
  }
}
