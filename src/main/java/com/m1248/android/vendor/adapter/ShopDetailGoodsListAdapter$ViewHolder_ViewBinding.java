/*
 * Attaches six views of a goods cell to a ShopDetailGoodsListAdapter.ViewHolder, and releases them
 * again. The constructor looks up four typed views by id from the cell root: the image, title,
 * price and sold count. It also looks up two plain divider views. unbind drops every reference
 * along with the link to the holder, and it can run only once.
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

public class ShopDetailGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailGoodsListAdapter.ViewHolder target;

  @UiThread
  public ShopDetailGoodsListAdapter$ViewHolder_ViewBinding(ShopDetailGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'soldCount'", TextView.class);
    // The dividers use findRequiredView, which checks that the view exists but not its class.
    // Their fields are declared as plain View.
    target.topSplit = Utils.findRequiredView(source, R.id.top_split, "field 'topSplit'");
    target.bottomSplit = Utils.findRequiredView(source, R.id.bottom_split, "field 'bottomSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailGoodsListAdapter.ViewHolder target = this.target;
    // A null target means an earlier unbind has already cleared this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.soldCount = null;
    target.topSplit = null;
    target.bottomSplit = null;
  }
}
