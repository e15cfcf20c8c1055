/*
 * Connects ShopTemplateBgPreviewActivity's back and confirm views to onClickBack and clickConfirm,
 * using debouncing listeners so rapid repeat taps are ignored. No fields are bound here; the
 * activity finds its other views itself. unbind detaches both listeners and may be called only
 * once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopTemplateBgPreviewActivity_ViewBinding implements Unbinder {
    private ShopTemplateBgPreviewActivity target;

    private View backView;
    private View confirmView;

    @UiThread
    public ShopTemplateBgPreviewActivity_ViewBinding(ShopTemplateBgPreviewActivity target) {
        // Uses the decor view as the root, so tv_back and tv_confirm may sit anywhere in the
        // window, including the toolbar.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopTemplateBgPreviewActivity_ViewBinding(final ShopTemplateBgPreviewActivity target, View source) {
        this.target = target;

        View view;
        // A missing tv_back or tv_confirm makes binding fail with an exception naming the handler
        // method.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopTemplateBgPreviewActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of detaching listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
