/*
 * Fills the fields of ShopAddressListAdapter.ViewHolder from one address cell by view id and
 * clears them on unbind. unbind works once per binding object, and a second call throws because
 * target is already null.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopAddressListAdapter.ViewHolder target;

  @UiThread
  public ShopAddressListAdapter$ViewHolder_ViewBinding(ShopAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must succeed, or ButterKnife throws with the quoted field description. contact,
    // edit and delete stay plain Views because the adapter only toggles their visibility or sets
    // click listeners on them.
    target.check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'check'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.contact = Utils.findRequiredView(source, R.id.ly_contact, "field 'contact'");
    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.contactTel = Utils.findRequiredViewAsType(source, R.id.tv_contact_tel, "field 'contactTel'", TextView.class);
    target.edit = Utils.findRequiredView(source, R.id.tv_edit, "field 'edit'");
    target.delete = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressListAdapter.ViewHolder target = this.target;
    // target is read and nulled first, which turns a repeated unbind into an exception instead of
    // a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
    target.address = null;
    target.contact = null;
    target.contactName = null;
    target.contactTel = null;
    target.edit = null;
    target.delete = null;
  }
}
