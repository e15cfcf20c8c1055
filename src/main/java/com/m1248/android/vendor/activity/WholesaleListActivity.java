/*
 * Hosts wholesale list pages in a tabbed ViewPager and passes the deposit value from the repayment
 * presenter to the pager adapter. init builds the adapter, links the tabs to it, hides the
 * no-right view and calls refresh. refresh reaches requestData, which asks the presenter for data.
 * The reply comes back in executeOnLoadInfo, which forwards the deposit to the adapter.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.WholesaleNoRightView;
import com.m1248.android.vendor.adapter.main.WholesaleListPagerAdapter;
import com.m1248.android.vendor.api.result.GetWholesaleCenterResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.GetRepaymentInfoResult;
import com.m1248.android.vendor.wholesale.RepaymentPresenter;
import com.m1248.android.vendor.wholesale.RepaymentPresenterImpl;
import com.m1248.android.vendor.wholesale.RepaymentView;

public class WholesaleListActivity extends MBaseActivity<RepaymentView, RepaymentPresenter>
        implements RepaymentView {
    private WholesaleListPagerAdapter mAdapter;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.nrv)
    WholesaleNoRightView mNoRightView;

    @NonNull
    @Override
    public RepaymentPresenter createPresenter() {
        return new RepaymentPresenterImpl();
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
        return R.string.wholesale_title_list;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wholesale_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter uses the activity's fragment manager to hold the page fragments.
        mAdapter = new WholesaleListPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The tabs are linked after the adapter is set, so they take their count and titles from
        // it.
        mTabLayout.setupWithViewPager(mViewPager);
        // The no-right view starts hidden, and nothing in this class shows it again.
        mNoRightView.setVisibility(View.GONE);
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean refresh, boolean skipCache) {
        // The base request runs before the presenter call; the detail screens make their presenter
        // calls first.
        super.requestData(page, refresh, skipCache);
        presenter.loadRepaymentInfo();
    }

    @Override
    public void executeOnLoadInfo(GetWholesaleCenterResult result) {
        // Passes the loaded deposit to the adapter so the pages can read it.
        mAdapter.setDeposit(result.getDeposit());
    }

    @Override
    public void executeOnLoadRepaymentInfo(GetRepaymentInfoResult data) {

    }
}
