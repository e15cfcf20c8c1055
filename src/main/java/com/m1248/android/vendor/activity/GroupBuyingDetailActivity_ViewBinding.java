/*
 * Connects GroupBuyingDetailActivity to its layout. The constructors find the drag layout and four
 * text views under a root view, store them in the activity's fields, and wire the service view to
 * clickService. unbind reverses this and may be called only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.pullnext.DragLayout;

public class GroupBuyingDetailActivity_ViewBinding implements Unbinder {

    private GroupBuyingDetailActivity target;

    private View serviceView;

    @UiThread
    public GroupBuyingDetailActivity_ViewBinding(GroupBuyingDetailActivity target) {
        // Without an explicit root, views are looked up under the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBuyingDetailActivity_ViewBinding(final GroupBuyingDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, so the layout
        // must contain all five views.
        target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLayout.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'clickService'");
        target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
        // The service view is kept so that unbind can detach its listener.
        serviceView = view;
        // The debouncing listener drops rapid repeat taps before they reach clickService.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickService();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBuyingDetailActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDragLayout = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mTvDelete = null;
        target.mTvService = null;

        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
