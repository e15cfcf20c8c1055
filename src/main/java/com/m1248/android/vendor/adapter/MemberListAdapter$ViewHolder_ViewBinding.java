/*
 * Binds the four views of a member row to its holder fields by layout id and clears them on
 * unbind. Each lookup is required and typed, so a missing id or a wrong view type fails when the
 * row is created.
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

public class MemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private MemberListAdapter.ViewHolder target;

  @UiThread
  public MemberListAdapter$ViewHolder_ViewBinding(MemberListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.opt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'opt'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'level'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opt = null;
    target.level = null;
    target.avatar = null;
    target.name = null;
  }
}
