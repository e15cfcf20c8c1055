/*
 * Fills the name and container fields of a ShopTemplateListAdapterV2.ViewHolder from a row view
 * and clears them again on unbind.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopTemplateListAdapterV2$ViewHolder_ViewBinding implements Unbinder {
    private ShopTemplateListAdapterV2.ViewHolder target;

    @UiThread
    public ShopTemplateListAdapterV2$ViewHolder_ViewBinding(ShopTemplateListAdapterV2.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or names a view of another class,
        // so the row layout must keep both ids.
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopTemplateListAdapterV2.ViewHolder target = this.target;
        // Because the stored target is cleared first, a second unbind throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.container = null;
    }
}
