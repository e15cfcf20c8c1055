/*
 * Hosts the income detail screen. init gives the view pager an adapter of fragment pages, then
 * links the tab layout to the pager so tabs and pages stay in step. The total row only changes
 * when showTotalAccountBalance is called from outside. That call makes the row visible and shows
 * the amount formatted by PriceFormat.formatYuan.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.AccountBalancePagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;

public class AccountBalanceActivity extends MBaseActivity{

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ly_total)
    View lyTotal;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("收入明细");
        mViewPager.setAdapter(new AccountBalancePagerAdapter(getSupportFragmentManager()));
        // The adapter is set before linking so the tab layout can build its tabs from the
        // adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Can be called more than once. Each call rewrites the text and keeps the row visible.
     */
    public void showTotalAccountBalance(int totalAccountBalance){
        lyTotal.setVisibility(View.VISIBLE);
        mTvTotal.setText(PriceFormat.formatYuan(totalAccountBalance));
    }
}
