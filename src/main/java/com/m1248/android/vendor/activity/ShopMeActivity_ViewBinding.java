/*
 * Binds ShopMeActivity's bottom navigation view from a view tree and clears it in unbind.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopMeActivity_ViewBinding implements Unbinder {
    private ShopMeActivity activity;

    @UiThread
    public ShopMeActivity_ViewBinding(ShopMeActivity activity) {
        // Uses the window's decor view as the root for the lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShopMeActivity_ViewBinding(ShopMeActivity activity, View views) {
        this.activity = activity;

        activity.mNavigation = Utils.findRequiredViewAsType(views, R.id.navigation, "field 'mNavigation'", BottomNavigationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopMeActivity target = activity;
        // Unbinding twice throws, because the activity reference was cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.mNavigation = null;
    }
}
