/*
 * Looks up the eight views of an address row and stores them on the holder: the labels, the edit
 * and delete controls, the checkbox and the empty view. Unbind sets every one of them back to
 * null.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressListAdapter.ViewHolder holder;

    @UiThread
    public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.def = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'def'", TextView.class);
        holder.nameTel = Utils.findRequiredViewAsType(source, R.id.tv_name_tel, "field 'nameTel'", TextView.class);
        holder.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
        // edit, empty and del are typed as plain View, so only their presence is checked, not
        // their class.
        holder.edit = Utils.findRequiredView(source, R.id.tv_edit, "field 'edit'");
        holder.selected = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'selected'", CheckBox.class);
        holder.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        holder.defaultView = Utils.findRequiredViewAsType(source, R.id.tv_is_default, "field 'defaultView'", TextView.class);
        holder.del = Utils.findRequiredView(source, R.id.tv_delete, "field 'del'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListAdapter.ViewHolder holder = this.holder;
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The holder is dropped before its fields are cleared, so a second unbind fails the null
        // check above instead of clearing twice.
        this.holder = null;
        holder.def = null;
        holder.nameTel = null;
        holder.address = null;
        holder.edit = null;
        holder.selected = null;
        holder.empty = null;
        holder.defaultView = null;
        holder.del = null;
    }
}
