/*
 * Wires the avatar, name, time, message and unread-dot views of a shop message cell into a
 * ShopMessageAdapter.ViewHolder. The constructor finds each view by id and checks its class.
 * unbind sets all five fields and the stored holder to null, so it can succeed only once.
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

public class ShopMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopMessageAdapter.ViewHolder target;

  @UiThread
  public ShopMessageAdapter$ViewHolder_ViewBinding(ShopMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    // The unread dot is bound as a TextView because the adapter writes the unread count into it.
    target.dot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'dot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMessageAdapter.ViewHolder target = this.target;
    // Once an earlier unbind has set target to null, this check turns any repeat call into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.time = null;
    target.message = null;
    target.dot = null;
  }
}
