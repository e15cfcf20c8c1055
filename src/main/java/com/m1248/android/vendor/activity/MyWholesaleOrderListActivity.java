/*
 * Hosts tabbed wholesale order lists: the ViewPager gets a MyWholesaleOrderListPagerAdapter on the
 * support fragment manager, and the TabLayout mirrors its pages. The presenter is an empty
 * MvpBasePresenter.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.MyWholesaleOrderListPagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;

public class MyWholesaleOrderListActivity extends MBaseActivity {
    /**
     * Both views are bound by ButterKnife and must already be bound when init runs, since init
     * uses them directly.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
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
    protected int getActionBarTitle() {
        return R.string.my_wholesale_list;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_wholesale_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewPager.setAdapter(new MyWholesaleOrderListPagerAdapter(this,getSupportFragmentManager()));
        // Runs after the adapter is set, so the tabs are built from the adapter's pages and their
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
