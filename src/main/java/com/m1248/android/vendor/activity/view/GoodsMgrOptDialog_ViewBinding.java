/*
 * Fills the five action TextView fields of a GoodsMgrOptDialog from a source view, and nulls them
 * again in unbind. Every id is required, so a missing one throws during construction, and a second
 * unbind throws because the target is already cleared.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class GoodsMgrOptDialog_ViewBinding implements Unbinder {
    private GoodsMgrOptDialog target;

    /**
     * There is only the constructor taking a source view, since the target has no window; the
     * caller passes the inflated content view.
     */
    @UiThread
    public GoodsMgrOptDialog_ViewBinding(GoodsMgrOptDialog target, View source) {
        this.target = target;

        target.mTvOptEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvOptEdit'", TextView.class);
        target.mTvOptSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'mTvOptSoldOut'", TextView.class);
        target.mTvOptPutaway = Utils.findRequiredViewAsType(source, R.id.tv_putaway, "field 'mTvOptPutaway'", TextView.class);
        target.mTvOptDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvOptDelete'", TextView.class);
        target.mTvOptShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvOptShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be nulled after the marker field is cleared.
        GoodsMgrOptDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOptEdit = null;
        target.mTvOptSoldOut = null;
        target.mTvOptPutaway = null;
        target.mTvOptDelete = null;
        target.mTvOptShare = null;
    }
}
