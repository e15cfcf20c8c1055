/*
 * Connects the avatar, name, countdown timer, remaining-count and action views of a group-buying
 * team row to its holder, and nulls them on unbind. Each lookup throws if the id is absent, or,
 * for typed fields, if the view is of another class. opt is kept as a plain View.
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
import com.m1248.android.vendor.widget.CountDownTimerView;

public class GroupBuyingOtherTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupBuyingOtherTeamAdapter.ViewHolder target;

  @UiThread
  public GroupBuyingOtherTeamAdapter$ViewHolder_ViewBinding(
      GroupBuyingOtherTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", CountDownTimerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.opt = Utils.findRequiredView(source, R.id.tv_opt, "field 'opt'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingOtherTeamAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.timer = null;
    target.count = null;
    target.opt = null;
  }
}
