/*
 * Binds ShopInputInfoActivity's annotated fields and its three click handlers against a view tree,
 * and clears them all again in unbind.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopInputInfoActivity_ViewBinding implements Unbinder {
    private ShopInputInfoActivity activity;
    private View clearView;
    private View saveView;
    private View selectAreaView;

    @UiThread
    public ShopInputInfoActivity_ViewBinding(ShopInputInfoActivity activity) {
        // Uses the window's decor view as the root that every id is looked up under.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShopInputInfoActivity_ViewBinding(final ShopInputInfoActivity activity, View views) {
        this.activity = activity;

        // Each lookup is required: an id missing from the layout makes binding fail instead of
        // leaving the field null.
        activity.mTvLessCount = Utils.findRequiredViewAsType(views, R.id.tv_less_count, "field 'mTvLessCount'", TextView.class);
        activity.mEtContent = Utils.findRequiredViewAsType(views, R.id.et_content, "field 'mEtContent'", EditText.class);
        activity.lyArea = Utils.findRequiredView(views, R.id.ly_area, "field 'lyArea'");
        activity.mTvArea = Utils.findRequiredViewAsType(views, R.id.tv_area, "field 'mTvArea'", TextView.class);

        // The clickable views are kept in fields so unbind can detach their listeners.
        View view;
        view = Utils.findRequiredView(views, R.id.iv_clear, "method 'clickClear'");
        clearView = view;
        // Butter Knife's debouncing listener drops further clicks until the current one has been
        // handled, so a fast double tap runs the handler once.
        clearView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickClear();
            }
        });

        view = Utils.findRequiredView(views, R.id.tv_save, "method 'clickSave'");
        saveView = view;
        saveView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickSave();
            }
        });

        view = Utils.findRequiredView(views, R.id.ly_select_area, "method 'clickSelectArea'");
        selectAreaView = view;
        selectAreaView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickSelectArea();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopInputInfoActivity target = activity;
        // A second unbind throws, because the activity reference was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clears the target and the bound fields so the activity's views are no longer reachable
        // through this binder.
        this.activity = null;
        target.mTvLessCount = null;
        target.mEtContent = null;
        target.lyArea = null;
        target.mTvArea = null;

        clearView.setOnClickListener(null);
        clearView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        selectAreaView.setOnClickListener(null);
        selectAreaView = null;
    }
}
