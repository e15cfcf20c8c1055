/*
 * Binds the date and amount text views of an account balance row's holder from the row's root
 * view, and sets them back to null on unbind. Each binding can be unbound once; a second call
 * throws.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class AccountBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccountBalanceAdapter.ViewHolder holder;

    @UiThread
    public AccountBalanceAdapter$ViewHolder_ViewBinding(AccountBalanceAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws if the id is absent or the view has another class, so a
        // layout mismatch fails as soon as the row is created.
        holder.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
        holder.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountBalanceAdapter.ViewHolder holder = this.holder;
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.date = null;
        holder.amount = null;
    }
}
