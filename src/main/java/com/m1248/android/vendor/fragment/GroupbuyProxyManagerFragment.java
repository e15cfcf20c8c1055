/*
 * Hosts a tabbed pager of group-buy lists in the same layout the goods proxy screen uses. A
 * GroupbuyManagerListPagerAdapter on the child fragment manager feeds the ViewPager, and the
 * TabLayout mirrors its pages. The fragment has no presenter logic of its own, so createPresenter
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
import com.m1248.android.vendor.adapter.GroupbuyManagerListPagerAdapter;
import com.m1248.android.vendor.base.MBaseFragment;

public class GroupbuyProxyManagerFragment extends MBaseFragment {
    @BindView(R.id.tab_layout_left)
    TabLayout mTabLayoutLeft;
    @BindView(R.id.view_pager_left)
    ViewPager mViewPagerLeft;

    private GroupbuyManagerListPagerAdapter mAdapterLeft;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods_proxy_manager;
    }

    @Override
    protected void initViews(View v) {
        // Pages are child fragments, so the child fragment manager ties them to this fragment's
        // lifecycle.
        mAdapterLeft = new GroupbuyManagerListPagerAdapter(getActivity(), getChildFragmentManager());
        mViewPagerLeft.setAdapter(mAdapterLeft);
        mTabLayoutLeft.setupWithViewPager(mViewPagerLeft);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }
}
