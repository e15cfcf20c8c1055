/*
 * Connects the avatar, name and date views of a followed-shop row to
 * FollowMaterialShopAdapter.ViewHolder, and clears them on unbind. The constructor throws if any
 * id is missing from the row layout or has the wrong type. unbind throws when the holder has
 * already been cleared.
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

public class FollowMaterialShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowMaterialShopAdapter.ViewHolder holder;

  @UiThread
  public FollowMaterialShopAdapter$ViewHolder_ViewBinding(FollowMaterialShopAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;
    holder.avatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
    holder.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowMaterialShopAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored holder before clearing the fields marks this binding as spent for the
    // check above.
    this.holder = null;

    holder.avatar = null;
    holder.name = null;
    holder.date = null;
  }
}
