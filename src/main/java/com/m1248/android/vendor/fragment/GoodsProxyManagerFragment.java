/*
 * Hosts a tabbed pager of goods lists. A GoodsManagerListPagerAdapter, built with the child
 * fragment manager and the value 1, feeds the ViewPager, and the TabLayout takes its tabs and
 * titles from that pager. The fragment has no presenter logic of its own, so createPresenter
 * returns a plain base presenter.
 */
package com.m1248.android.vendor.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.GoodsManagerListPagerAdapter;
import com.m1248.android.vendor.base.MBaseFragment;

public class GoodsProxyManagerFragment extends MBaseFragment {
    @BindView(R.id.tab_layout_left)
    TabLayout mTabLayoutLeft;
    @BindView(R.id.view_pager_left)
    ViewPager mViewPagerLeft;

    private GoodsManagerListPagerAdapter mAdapterLeft;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods_proxy_manager;
    }

    @Override
    protected void initViews(View v) {
        // The child fragment manager keeps the page fragments nested under this fragment and tied
        // to its lifecycle.
        mAdapterLeft = new GoodsManagerListPagerAdapter(getActivity(), getChildFragmentManager(), 1);
        mViewPagerLeft.setAdapter(mAdapterLeft);
        mTabLayoutLeft.setupWithViewPager(mViewPagerLeft);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }
}
