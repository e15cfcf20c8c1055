/*
 * Connects ShopTemplateTopBgListActivity's tv_submit view to clickSubmit through a debouncing
 * click listener, and unbind removes that link.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopTemplateTopBgListActivity_ViewBinding implements Unbinder {
    private ShopTemplateTopBgListActivity target;

    private View submitView;

    @UiThread
    public ShopTemplateTopBgListActivity_ViewBinding(ShopTemplateTopBgListActivity target) {
        // Looks up the bound view from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopTemplateTopBgListActivity_ViewBinding(final ShopTemplateTopBgListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no tv_submit. The description string names the
        // bound method for that error.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listener is cleared so the view no longer holds the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
