/*
 * Fills the image and select fields of a ShopTemplateTopBgListAdapter.ViewHolder from a row view
 * and clears them on unbind.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class ShopTemplateTopBgListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopTemplateTopBgListAdapter.ViewHolder target;

    @UiThread
    public ShopTemplateTopBgListAdapter$ViewHolder_ViewBinding(ShopTemplateTopBgListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The image must be a SimpleDraweeView, while select may be any View; a missing id makes
        // either lookup throw.
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
        target.select = Utils.findRequiredView(source, R.id.iv_select, "field 'select'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopTemplateTopBgListAdapter.ViewHolder target = this.target;
        // Clearing the stored target first makes a second unbind throw rather than repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.select = null;
    }
}
