/*
 * Shows income and expense records as swipeable tabs. init builds an IncomeDetailPager over the
 * support fragment manager, gives it to the bound ViewPager, and lets the TabLayout take its tabs
 * from that adapter. The boolean intent extra under KEY_WITHDRAW decides whether the screen opens
 * on the last page; without it the pager stays on page 0. The toolbar's right icon opens a
 * description screen through ActivityHelper. The presenter is a plain MvpBasePresenter, so this
 * screen drives no data loading of its own.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.IncomeDetailPager;
import com.m1248.android.vendor.base.MBaseActivity;

public class IncomeDetailPagerActivity extends MBaseActivity {
    /**
     * Intent extra key read in init. Callers put true to open on the last tab; a missing extra
     * reads as false.
     */
    public static final String KEY_WITHDRAW = "key_4_withdraw";

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_income_detail_pager;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The cast relies on the layout from getActionBarCustomView holding an ImageView with id
        // iv_right. Without it findViewById returns null and the next line throws.
        ImageView rightIcon = (ImageView) toolbar.findViewById(R.id.iv_right);
        rightIcon.setImageResource(R.mipmap.ic_toolbar_desc);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.goIncomePagerDesc(v.getContext());
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("收支明细");
        boolean needDefaultToDisplayWithdraw = getIntent().getBooleanExtra(KEY_WITHDRAW, false);
        IncomeDetailPager pager = new IncomeDetailPager(getSupportFragmentManager());
        mViewPager.setAdapter(pager);
        // The adapter is set first, so setupWithViewPager can build the tabs from its pages at
        // once.
        mTabLayout.setupWithViewPager(mViewPager);
        if (needDefaultToDisplayWithdraw) {
            // The withdraw tab is the last page
            mViewPager.setCurrentItem(pager.getCount() - 1);
        }
    }
}
