/*
 * Binds PhotoCropActivityV2's annotated fields and click handlers to views in its layout, and
 * undoes the binding in unbind. The one-argument constructor searches the activity's whole decor
 * view. Clicks go through DebouncingOnClickListener, which ignores a rapid repeat tap.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;
import com.m1248.android.vendor.R;

public class PhotoCropActivityV2_ViewBinding implements Unbinder {
    private PhotoCropActivityV2 target;

    /**
     * Kept so unbind can detach the listeners.
     */
    private View doneButton;
    private View cancelButton;

    @UiThread
    public PhotoCropActivityV2_ViewBinding(PhotoCropActivityV2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoCropActivityV2_ViewBinding(final PhotoCropActivityV2 target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent, with the quoted description in its
        // message.
        target.mCropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropView'", CropImageView.class);
        // btn_done fills the mTvDone field and also triggers clickDone.
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'mTvDone' and method 'clickDone'");
        target.mTvDone = Utils.castView(view, R.id.btn_done, "field 'mTvDone'", TextView.class);
        doneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoCropActivityV2 target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields and listeners are cleared so the activity and its views no longer refer to each
        // other after unbind.
        target.mCropView = null;
        target.mTvDone = null;

        doneButton.setOnClickListener(null);
        doneButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
