/*
 * Connects a MainWholesaleFragment to its layout: the constructor stores seven views in the
 * fragment's fields and sends taps on the repayment button and the tip to clickRepayment and
 * clickTip, and unbind undoes this once. Both clickable views are fetched once as plain Views,
 * cast for the fragment field, and also kept here so unbind can detach their listeners.
 */
package com.m1248.android.vendor.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.WholesaleNoRightView;

public class MainWholesaleFragment_ViewBinding implements Unbinder {
    private MainWholesaleFragment target;

    private View viewRepayment;

    private View viewTip;

    @UiThread
    public MainWholesaleFragment_ViewBinding(final MainWholesaleFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class, so the layout and the field types must agree.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mNoRightView = Utils.findRequiredViewAsType(source, R.id.nrv, "field 'mNoRightView'", WholesaleNoRightView.class);
        target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        view = Utils.findRequiredView(source, R.id.tv_repayment, "field 'mTvRepayment' and method 'clickRepayment'");
        target.mTvRepayment = Utils.castView(view, R.id.tv_repayment, "field 'mTvRepayment'", TextView.class);
        viewRepayment = view;
        // The listener captures target, so the view keeps the fragment reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRepayment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'clickTip'");
        target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        viewTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTip();
            }
        });
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MainWholesaleFragment target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mNoRightView = null;
        target.topBar = null;
        target.mTvRepayment = null;
        target.mTvTip = null;
        target.status = null;

        // Removing the listeners drops the views' hold on the fragment and stops taps from
        // reaching it after teardown.
        viewRepayment.setOnClickListener(null);
        viewRepayment = null;
        viewTip.setOnClickListener(null);
        viewTip = null;
    }
}
