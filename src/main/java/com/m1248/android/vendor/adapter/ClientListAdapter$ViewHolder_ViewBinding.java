/*
 * Finds a client row's avatar, name and amount views by id and stores them in the holder when
 * built, failing at once if any is missing or of the wrong class. Unbind nulls all three fields
 * and may run only once.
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

public class ClientListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientListAdapter.ViewHolder target;

  @UiThread
  public ClientListAdapter$ViewHolder_ViewBinding(ClientListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientListAdapter.ViewHolder target = this.target;
    // A repeated unbind sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.price = null;
  }
}
