/*
 * Shows market listing pages in a ViewPager with matching tabs. The pager adapter supplies the
 * pages, TabLayout mirrors them, and the activity listens for page changes to recolor the question
 * icon. Tapping that icon opens a tip dialog whose only button dismisses it.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.ProxyMarketListPagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.widget.CustomDialog;

public class ProxyMarketActivity extends MBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_question)
    ImageView mIvQuestion;
    private ProxyMarketListPagerAdapter mAdapter;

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
        return R.layout.activity_proxy_market;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("代销市场");
        mAdapter = new ProxyMarketListPagerAdapter(this, getSupportFragmentManager());
        // The adapter is set before setupWithViewPager so the tabs are built from its pages.
        mViewPager.setAdapter(mAdapter);
        // Registered here and removed in onDestroy.
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    /**
     * Required by the listener interface; scroll progress doesn't affect the icon.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 gets the red icon and every other page the gray one; this runs only on page
        // changes, so the icon at start is not set here.
        mIvQuestion.setImageResource(position == 1 ? R.mipmap.ic_question_red : R.mipmap.ic_question_gray);
    }

    /**
     * Scroll state changes are not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.iv_question)
    void clickQuestion() {
        // The tip layout is inflated without a parent; the single green positive button only
        // dismisses the dialog.
        new CustomDialog.Builder(this)
                .setView(LayoutInflater.from(this).inflate(R.layout.dialog_groupbuying_no_pay_tip, null))
                .setPositiveButton(getResources().getString(R.string.i_know_that), R.color.main_green, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
