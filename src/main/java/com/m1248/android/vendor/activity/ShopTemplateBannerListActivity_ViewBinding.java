/*
 * Connects ShopTemplateBannerListActivity to its layout. It looks up seven views by ID and stores
 * them in the activity's fields. It also attaches click handlers that forward the three ad-style
 * rows to clickNone, clickBanner and clickTwo. The constructor does all the lookups and listener
 * setup in one pass. unbind undoes it by nulling the activity fields and detaching the listeners,
 * and it may be called only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class ShopTemplateBannerListActivity_ViewBinding implements Unbinder {
    private ShopTemplateBannerListActivity target;

    /**
     * The three row views are kept here only so unbind can remove their listeners afterwards.
     */
    private View adNoneView;
    private View adBannerView;
    private View adTwoColumnView;

    @UiThread
    public ShopTemplateBannerListActivity_ViewBinding(ShopTemplateBannerListActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopTemplateBannerListActivity_ViewBinding(final ShopTemplateBannerListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the ID is missing or
        // has another type, so the layout must contain every one of these views.
        target.mTvUsingNone = Utils.findRequiredViewAsType(source, R.id.tv_using_none, "field 'mTvUsingNone'", TextView.class);
        target.mTvUsingBanner = Utils.findRequiredViewAsType(source, R.id.tv_using_banner, "field 'mTvUsingBanner'", TextView.class);
        target.mTvUsingTwo = Utils.findRequiredViewAsType(source, R.id.tv_using_two, "field 'mTvUsingTwo'", TextView.class);
        target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mBannerViewPager'", UltraViewPager.class);
        target.mIvTwoLeft = Utils.findRequiredViewAsType(source, R.id.iv_two_left, "field 'mIvTwoLeft'", ImageView.class);
        target.mIvTwoRight = Utils.findRequiredViewAsType(source, R.id.iv_two_right, "field 'mIvTwoRight'", ImageView.class);
        target.emptyBanner = Utils.findRequiredView(source, R.id.empty_banner, "field 'emptyBanner'");
        view = Utils.findRequiredView(source, R.id.rl_ad_none, "method 'clickNone'");
        adNoneView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not start an
        // editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ad_banner, "method 'clickBanner'");
        adBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBanner();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_ad_two_column, "method 'clickTwo'");
        adTwoColumnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTwo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopTemplateBannerListActivity target = this.target;
        // The target is cleared before the fields are nulled, so a second call fails immediately
        // with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUsingNone = null;
        target.mTvUsingBanner = null;
        target.mTvUsingTwo = null;
        target.mBannerViewPager = null;
        target.mIvTwoLeft = null;
        target.mIvTwoRight = null;
        target.emptyBanner = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // activity.
        adNoneView.setOnClickListener(null);
        adNoneView = null;
        adBannerView.setOnClickListener(null);
        adBannerView = null;
        adTwoColumnView.setOnClickListener(null);
        adTwoColumnView = null;
    }
}
