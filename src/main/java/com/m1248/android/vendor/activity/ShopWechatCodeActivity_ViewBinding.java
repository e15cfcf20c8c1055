/*
 * Fills ShopWechatCodeActivity's mIvCode, lyUpload and mBtnUpload fields from its layout and sends
 * taps on tv_save to clickSave through a debouncing listener. unbind clears those fields and the
 * listener.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class ShopWechatCodeActivity_ViewBinding implements Unbinder {
    private ShopWechatCodeActivity target;

    private View saveView;

    @UiThread
    public ShopWechatCodeActivity_ViewBinding(ShopWechatCodeActivity target) {
        // The activity's window decor view is used as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopWechatCodeActivity_ViewBinding(final ShopWechatCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the layout lacks the id or the view is of another type. The string
        // names the field for that error.
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", SimpleDraweeView.class);
        target.lyUpload = Utils.findRequiredView(source, R.id.ly_upload, "field 'lyUpload'");
        // tv_save is both the mBtnUpload field and the clickSave trigger, so it is found once and
        // reused for the field cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mBtnUpload' and method 'clickSave'");
        target.mBtnUpload = Utils.castView(view, R.id.tv_save, "field 'mBtnUpload'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopWechatCodeActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mIvCode = null;
        target.lyUpload = null;
        target.mBtnUpload = null;

        // The click listener is removed so the view no longer calls back into the activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
