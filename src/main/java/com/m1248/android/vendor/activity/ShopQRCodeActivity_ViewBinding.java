/*
 * Binds ShopQRCodeActivity's three views and its long-press save handler against a view tree, and
 * clears them in unbind.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopQRCodeActivity_ViewBinding implements Unbinder {
    private ShopQRCodeActivity activity;
    private View saveView;

    @UiThread
    public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity activity) {
        // Uses the window's decor view as the root for all lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShopQRCodeActivity_ViewBinding(final ShopQRCodeActivity activity, View views) {
        this.activity = activity;

        activity.mIvCode = Utils.findRequiredViewAsType(views, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        activity.mTvName = Utils.findRequiredViewAsType(views, R.id.tv_name, "field 'mTvName'", TextView.class);
        activity.mTvDesc = Utils.findRequiredViewAsType(views, R.id.tv_desc, "field 'mTvDesc'", TextView.class);

        View view;
        view = Utils.findRequiredView(views, R.id.ly_save, "method 'longClickSave'");
        saveView = view;
        // A plain long-click listener with no debouncing. It passes the handler's return value
        // through, so the handler decides whether the press is consumed.
        saveView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return activity.longClickSave();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopQRCodeActivity target = activity;
        if (target == null) {
            // Unbinding twice throws, because the activity reference was cleared the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.mIvCode = null;
        target.mTvName = null;
        target.mTvDesc = null;

        // Detaches the long-click listener so the view no longer calls into the activity.
        saveView.setOnLongClickListener(null);
        saveView = null;
    }
}
