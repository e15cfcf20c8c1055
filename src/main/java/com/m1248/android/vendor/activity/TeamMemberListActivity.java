/*
 * Shows the user's team members across tabs. init creates a pager adapter backed by the support
 * fragment manager, attaches it to the ViewPager, and links the TabLayout to that pager.
 * mTabLayout and mViewPager are filled in by TeamMemberListActivity_ViewBinding.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.TeamMemberListPagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;

public class TeamMemberListActivity extends MBaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private TeamMemberListPagerAdapter mAdapter;

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_team_member_list;
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("我的团队");
        mAdapter = new TeamMemberListPagerAdapter(this,getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager builds one tab per adapter page, takes the tab titles from the
        // adapter and keeps tab selection and swiping in step.
        mTabLayout.setupWithViewPager(mViewPager);

    }
}
