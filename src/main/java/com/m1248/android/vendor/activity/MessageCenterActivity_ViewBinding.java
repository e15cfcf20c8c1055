package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

/**
 * Binds the rows and click handlers of MessageCenterActivity. unbind undoes all of it so the
 * activity and its views can be collected.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    private View orderView;
    private View systemView;
    private View noticeView;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // Binding against the decor view searches the whole window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has another type. The text argument
        // names the field in that error.
        target.orderDot = Utils.findRequiredViewAsType(source, R.id.order_dot, "field 'orderDot'", TextView.class);
        target.mTvOrderLastDate = Utils.findRequiredViewAsType(source, R.id.tv_order_last_date, "field 'mTvOrderLastDate'", TextView.class);
        target.mTvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'mTvOrderDesc'", TextView.class);
        target.systemDot = Utils.findRequiredViewAsType(source, R.id.system_dot, "field 'systemDot'", TextView.class);
        target.mTvSystemLastDate = Utils.findRequiredViewAsType(source, R.id.tv_system_last_date, "field 'mTvSystemLastDate'", TextView.class);
        target.mTvSystemDesc = Utils.findRequiredViewAsType(source, R.id.tv_system_desc, "field 'mTvSystemDesc'", TextView.class);
        target.noticeDot = Utils.findRequiredViewAsType(source, R.id.notice_dot, "field 'noticeDot'", TextView.class);
        target.mTvNoticeLastDate = Utils.findRequiredViewAsType(source, R.id.tv_notice_last_date, "field 'mTvNoticeLastDate'", TextView.class);
        target.mTvNoticeDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_desc, "field 'mTvNoticeDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_order, "method 'clickOrder'");
        orderView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // opens the list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_system, "method 'clickSystem'");
        systemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSystem();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_notice, "method 'clickNotice'");
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNotice();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A second unbind is a programming error. Throwing makes it visible instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.orderDot = null;
        target.mTvOrderLastDate = null;
        target.mTvOrderDesc = null;
        target.systemDot = null;
        target.mTvSystemLastDate = null;
        target.mTvSystemDesc = null;
        target.noticeDot = null;
        target.mTvNoticeLastDate = null;
        target.mTvNoticeDesc = null;

        // Each anonymous listener holds the target. Removing them stops the views from keeping the
        // activity alive.
        orderView.setOnClickListener(null);
        orderView = null;
        systemView.setOnClickListener(null);
        systemView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
    }
}
