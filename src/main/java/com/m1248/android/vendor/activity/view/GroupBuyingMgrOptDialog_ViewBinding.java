/*
 * Looks up the delete and share text views in the popup's view and assigns them to the dialog's
 * fields, and nulls them on unbind. No listeners are attached here, because the dialog wires its
 * own option clicks.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class GroupBuyingMgrOptDialog_ViewBinding implements Unbinder {
  private GroupBuyingMgrOptDialog target;

  @UiThread
  public GroupBuyingMgrOptDialog_ViewBinding(GroupBuyingMgrOptDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or the view found is not a TextView.
    target.mTvOptDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvOptDelete'", TextView.class);
    target.mTvOptShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvOptShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingMgrOptDialog target = this.target;
    // Unbinding is allowed only once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOptDelete = null;
    target.mTvOptShare = null;
  }
}
