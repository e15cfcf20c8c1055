/*
 * Shows one kind of shop statistics in a ViewPager with sliding tabs. The type read from the
 * intent picks the title and is handed to ShopDataStatisticsListPagerAdapter, which supplies the
 * pages. The tab strip is then attached to the pager.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.ShopDataStatisticsListPagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.ShopDataListFragment;

/**
 * Shop statistics for one kind of data (key_tab: 1 visitors, 2 orders, 3 income), with 7, 30 and
 * 90 day pages.
 */
public class ShopDataStatisticsActivity extends MBaseActivity {

    public static final String KEY_TAB = "key_tab";

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        // Reuses the goods-selection pager layout, which provides view_pager and tab_layout.
        return R.layout.activity_select_goods_pager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing key_tab falls back to the visitors type.
        int type = getIntent().getIntExtra(KEY_TAB, ShopDataListFragment.TYPE_VISIT);
        // Income and order each get their own title. Every other value, visitors or unknown, shows
        // the visitor title.
        setActionBarTitle(type == ShopDataListFragment.TYPE_INCOME ? "收入统计" : type == ShopDataListFragment.TYPE_ORDER ? "订单统计" : "访客统计");
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter goes in before setViewPager, which builds the tabs from it.
        viewPager.setAdapter(new ShopDataStatisticsListPagerAdapter(this, getSupportFragmentManager(), type));
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager);
    }
}
