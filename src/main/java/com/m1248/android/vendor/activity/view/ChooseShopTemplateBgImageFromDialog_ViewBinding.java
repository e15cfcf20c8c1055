/*
 * Connects the four tappable views of a ChooseShopTemplateBgImageFromDialog (cancel, system,
 * camera, library) to the dialog's matching click methods, and detaches them again in unbind. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content must
 * already be set when it runs. Each listener is a DebouncingOnClickListener, which drops repeat
 * clicks that arrive in quick succession. unbind clears the target before anything else, so a
 * second call throws instead of touching views it has already released.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ChooseShopTemplateBgImageFromDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the "already cleared" marker checked at
     * the start of unbind.
     */
    private ChooseShopTemplateBgImageFromDialog target;

    /**
     * Each view is kept only so unbind can remove its click listener and release the reference.
     */
    private View viewCancel;
    private View viewSystem;
    private View viewCamera;
    private View viewLibrary;

    @UiThread
    public ChooseShopTemplateBgImageFromDialog_ViewBinding(ChooseShopTemplateBgImageFromDialog target) {
        // Uses the whole window decor view as the search root, so any view with the ids below
        // anywhere in the dialog is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseShopTemplateBgImageFromDialog_ViewBinding(final ChooseShopTemplateBgImageFromDialog target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message Utils throws when the id is
        // absent from the source view.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_system, "method 'clickSystem'");
        viewSystem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSystem();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'clickCamera'");
        viewCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library, "method 'clickLibrary'");
        viewLibrary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLibrary();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A repeated unbind throws here rather than calling setOnClickListener on the nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSystem.setOnClickListener(null);
        viewSystem = null;
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewLibrary.setOnClickListener(null);
        viewLibrary = null;
    }
}
