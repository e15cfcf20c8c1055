package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

/**
 * Binds the bottom bar and its contact and go-shop buttons for MessageListActivity.
 */
public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    private View contactView;
    private View goShopView;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        View view;
        // The layout must contain ly_bottom even though it is shown only for shop messages.
        target.bottom = Utils.findRequiredView(source, R.id.ly_bottom, "field 'bottom'");
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'clickContact'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_shop, "method 'clickGoShop'");
        goShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGoShop();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bottom = null;

        // Each anonymous listener holds the activity. Clearing them lets the activity be collected
        // once the views outlive it.
        contactView.setOnClickListener(null);
        contactView = null;
        goShopView.setOnClickListener(null);
        goShopView = null;
    }
}
