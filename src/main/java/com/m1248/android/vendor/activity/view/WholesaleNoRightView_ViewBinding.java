/*
 * Attaches a debounced click listener to a WholesaleNoRightView's pay button that forwards taps to
 * goPay, and removes that listener on unbind. The view has no bound fields, so the target is held
 * only to catch a second unbind.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class WholesaleNoRightView_ViewBinding implements Unbinder {
    private WholesaleNoRightView target;

    private View goPayView;

    @UiThread
    public WholesaleNoRightView_ViewBinding(WholesaleNoRightView target) {
        // The view inflated its layout into itself, so it is its own lookup source.
        this(target, target);
    }

    @UiThread
    public WholesaleNoRightView_ViewBinding(final WholesaleNoRightView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'goPay'");
        goPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WholesaleNoRightView target = this.target;
        // Throws on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        goPayView.setOnClickListener(null);
        goPayView = null;
    }
}
