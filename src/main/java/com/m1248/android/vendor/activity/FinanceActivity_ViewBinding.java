/*
 * Binds FinanceActivity's views by id. It assigns mTvWithdraw and hooks rl_withdraw,
 * tv_un_settle_account, tv_settle_account and tv_income_detail to clickWithdraw, clickUnSA,
 * clickSA and clickDetail through debouncing listeners. Each clicked view is stored so unbind can
 * clear its listener. unbind may run once per binding, and it also nulls the activity's bound
 * field.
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

public class FinanceActivity_ViewBinding implements Unbinder {
    private FinanceActivity target;

    @UiThread
    public FinanceActivity_ViewBinding(FinanceActivity target) {
        // The decor view is searched as the root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
        this.target = target;

        // Fails with an error naming mTvWithdraw if the layout lacks tv_withdraw or it is not a
        // TextView.
        target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
        View view;
        // Only a method is bound to rl_withdraw, so the view lives in this class's withdrawView
        // field rather than in the activity.
        view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'clickWithdraw'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWithdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_un_settle_account, "method 'clickUnSA'");
        unSettleAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUnSA();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settle_account, "method 'clickSA'");
        settleAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSA();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_income_detail, "method 'clickDetail'");
        incomeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDetail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceActivity target = this.target;
        // Guards against a repeat call, since the first unbind sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWithdraw = null;

        // Each listener is cleared before its stored view is dropped, so no view keeps calling
        // into the activity.
        withdrawView.setOnClickListener(null);
        withdrawView = null;

        unSettleAccountView.setOnClickListener(null);
        unSettleAccountView = null;

        settleAccountView.setOnClickListener(null);
        settleAccountView = null;

        incomeDetailView.setOnClickListener(null);
        incomeDetailView = null;
    }

    private View withdrawView;
    private View unSettleAccountView;
    private View settleAccountView;
    private View incomeDetailView;
}
