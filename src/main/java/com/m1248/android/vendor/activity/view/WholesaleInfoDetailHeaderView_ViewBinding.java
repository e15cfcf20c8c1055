/*
 * Connects a WholesaleInfoDetailHeaderView to its inflated layout. The constructor looks up each
 * required child view by id, stores it in the target's package-visible fields, and attaches a
 * debounced click listener to the rule link that calls goRule. unbind reverses this by clearing
 * the fields and the listener, and it may run only once per binding.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.CountDownTimerView;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class WholesaleInfoDetailHeaderView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private WholesaleInfoDetailHeaderView target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View goRuleView;

    @UiThread
    public WholesaleInfoDetailHeaderView_ViewBinding(WholesaleInfoDetailHeaderView target) {
        // The header view is also the root it inflated into, so it serves as its own lookup
        // source.
        this(target, target);
    }

    @UiThread
    public WholesaleInfoDetailHeaderView_ViewBinding(final WholesaleInfoDetailHeaderView target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws, naming the field, when the id is missing from source, so
        // a layout lacking any of these views cannot be bound. The typed variant also checks the
        // view's class.
        target.rlPreview= Utils.findRequiredView(source,R.id.rl_preview,"field 'rlPreview'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'mViewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.priceWhat = Utils.findRequiredViewAsType(source, R.id.iv_price_what, "field 'priceWhat'", ImageView.class);
        target.mTvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'mTvOrgPrice'", TextView.class);
        target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'mTvSoldCount'", TextView.class);
        target.mTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTimer'", CountDownTimerView.class);
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mPbProgress'", ProgressBar.class);
        target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
        target.mTvLessCount = Utils.findRequiredViewAsType(source, R.id.tv_less_count, "field 'mTvLessCount'", TextView.class);
        target.mTvFromCount = Utils.findRequiredViewAsType(source, R.id.tv_from_count, "field 'mTvFromCount'", TextView.class);
        // Looked up without a type because only the click is needed.
        view = Utils.findRequiredView(source, R.id.tv_go_rule, "method 'goRule'");
        goRuleView = view;
        // DebouncingOnClickListener drops taps that arrive too soon after a previous one, so a
        // quick double tap opens the page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goRule();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WholesaleInfoDetailHeaderView target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any later call sees the binding as already released.
        this.target = null;

        target.rlPreview = null;
        target.mViewPager = null;
        target.indicator = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvPrice = null;
        target.priceWhat = null;
        target.mTvOrgPrice = null;
        target.mTvSoldCount = null;
        target.mTimer = null;
        target.mTvBatch = null;
        target.mPbProgress = null;
        target.mTvTotalCount = null;
        target.mTvLessCount = null;
        target.mTvFromCount = null;

        // Detaching the listener drops its captured reference to the target.
        goRuleView.setOnClickListener(null);
        goRuleView = null;
    }
}
