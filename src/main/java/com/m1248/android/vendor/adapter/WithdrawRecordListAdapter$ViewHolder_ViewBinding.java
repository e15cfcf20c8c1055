/*
 * Connects a WithdrawRecordListAdapter.ViewHolder to the views in its row and later releases them,
 * in Butterknife's Unbinder style. The constructor looks up four TextViews by id in the row view
 * and stores them in the holder's fields. unbind clears those fields and may be called once only.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class WithdrawRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithdrawRecordListAdapter.ViewHolder target;

    @UiThread
    public WithdrawRecordListAdapter$ViewHolder_ViewBinding(WithdrawRecordListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The
        // quoted field name appears in that error message.
        target.datetime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'datetime'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
        target.to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'to'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordListAdapter.ViewHolder target = this.target;
        // A second unbind call hits this null check and throws, because the first call cleared
        // target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the holder's fields is what makes any later call fail at the
        // check above.
        this.target = null;

        target.datetime = null;
        target.amount = null;
        target.to = null;
        target.status = null;
    }
}
