/*
 * Assigns GoodsManagerActivity's view fields from the layout and attaches debouncing click
 * listeners that call six of its click methods. Every lookup is required, so a missing id or wrong
 * type throws while the activity is being set up. Each clicked view is also kept in a private
 * field, which is how unbind reaches it after the activity's fields are cleared. unbind may run
 * only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class GoodsManagerActivity_ViewBinding implements Unbinder {
    private GoodsManagerActivity target;

    private View viewRlFilterGoods;
    private View viewRlFilterGroupbuy;
    private View viewLyFilter;
    private View viewTvOpt1;
    private View viewTvOpt2;
    private View viewLyAdd;

    @UiThread
    public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsManagerActivity_ViewBinding(final GoodsManagerActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayoutRight = Utils.findRequiredViewAsType(source, R.id.tab_layout_right, "field 'mTabLayoutRight'", TabLayout.class);
        target.mViewPagerRight = Utils.findRequiredViewAsType(source, R.id.view_pager_right, "field 'mViewPagerRight'", ViewPager.class);
        // right, filterView, lyProxy and both containers are plain View fields, so they are found
        // without a cast.
        target.right = Utils.findRequiredView(source, R.id.ly_right, "field 'right'");
        target.mTvFilterGoods = Utils.findRequiredViewAsType(source, R.id.tv_filter_goods, "field 'mTvFilterGoods'", TextView.class);
        target.mTvFilterGroupbuy = Utils.findRequiredViewAsType(source, R.id.tv_filter_groupbuy, "field 'mTvFilterGroupbuy'", TextView.class);
        // The panel is both a field and a click target; it is stored uncast as filterView and kept
        // in viewLyFilter for unbind.
        view = Utils.findRequiredView(source, R.id.ly_filter, "field 'filterView' and method 'clickFilter'");
        target.filterView = view;
        viewLyFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFilter();
            }
        });
        target.lyProxy = Utils.findRequiredView(source, R.id.ly_proxy, "field 'lyProxy'");
        target.mProxyView = Utils.findRequiredView(source, R.id.proxy_container, "field 'mProxyView'");
        target.mGroupbuyView = Utils.findRequiredView(source, R.id.groupon_container, "field 'mGroupbuyView'");
        view = Utils.findRequiredView(source, R.id.tv_opt_1, "field 'mTvOpt1' and method 'clickOpt1'");
        target.mTvOpt1 = Utils.castView(view, R.id.tv_opt_1, "field 'mTvOpt1'", TextView.class);
        viewTvOpt1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOpt1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_opt_2, "field 'mTvOpt2' and method 'clickOpt2'");
        target.mTvOpt2 = Utils.castView(view, R.id.tv_opt_2, "field 'mTvOpt2'", TextView.class);
        viewTvOpt2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOpt2();
            }
        });
        // The two filter headers and the add button have click methods but no activity field, so
        // this binding's private field is the only reference used to detach their listeners.
        view = Utils.findRequiredView(source, R.id.rl_filter_goods, "method 'clickGoods'");
        viewRlFilterGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGoods();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_filter_groupbuy, "method 'clickGroupbuy'");
        viewRlFilterGroupbuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGroupbuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_add, "method 'clickAdd'");
        viewLyAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAdd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsManagerActivity target = this.target;
        // A second unbind throws here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayoutRight = null;
        target.mViewPagerRight = null;
        target.right = null;
        target.mTvFilterGoods = null;
        target.mTvFilterGroupbuy = null;
        target.filterView = null;
        target.lyProxy = null;
        target.mProxyView = null;
        target.mGroupbuyView = null;
        target.mTvOpt1 = null;
        target.mTvOpt2 = null;

        // Detaching each listener drops the anonymous listener's hold on the activity; the views
        // are reached through the private copies because the activity's fields were nulled above.
        viewLyFilter.setOnClickListener(null);
        viewLyFilter = null;
        viewTvOpt1.setOnClickListener(null);
        viewTvOpt1 = null;
        viewTvOpt2.setOnClickListener(null);
        viewTvOpt2 = null;
        viewRlFilterGoods.setOnClickListener(null);
        viewRlFilterGoods = null;
        viewRlFilterGroupbuy.setOnClickListener(null);
        viewRlFilterGroupbuy = null;
        viewLyAdd.setOnClickListener(null);
        viewLyAdd = null;
    }
}
