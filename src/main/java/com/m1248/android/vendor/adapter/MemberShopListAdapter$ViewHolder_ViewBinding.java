/*
 * Binds the four views of a member shop row to its holder fields by layout id and clears them on
 * unbind. Each lookup is required and typed, so a missing id or a different view type fails when
 * the row is created. unbind throws if it is called a second time.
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

public class MemberShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private MemberShopListAdapter.ViewHolder target;

  @UiThread
  public MemberShopListAdapter$ViewHolder_ViewBinding(MemberShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.orderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'orderCount'", TextView.class);
    // The field name awrard is read from the id tv_award, so renaming the field means changing
    // this line and the matching line in unbind together.
    target.awrard = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'awrard'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShopListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCount = null;
    target.awrard = null;
    target.avatar = null;
    target.name = null;
  }
}
