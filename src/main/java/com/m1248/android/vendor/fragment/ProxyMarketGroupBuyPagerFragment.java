/*
 * Holds two fixed tabs, each a group-buy list fragment, in a pager linked to a sliding tab strip.
 * The page has no logic of its own, so it uses a plain MvpBasePresenter.
 */
package com.m1248.android.vendor.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.base.MBaseFragment;

public class ProxyMarketGroupBuyPagerFragment extends MBaseFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_proxy_market_groupbuy_pager;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initViews(View view) {
        // Child fragment manager, because the pages are nested inside this fragment.
        GroupBuyPagerAdapter adapter = new GroupBuyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTab.setViewPager(mViewPager);
    }

    class GroupBuyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The length of this array sets the number of pages, and each title's index matches a case
         * in getItem.
         */
        private String[] titles = {"普通拼团","同址团"};

        public GroupBuyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseListClientFragment mFragment = null;
            switch (position) {
                case 0:
                    mFragment =  new ProxyMarketGroupBuyListFragment();
                    break;
                case 1:
                    mFragment =  new ProxyMarketGrouponListFragment();
                    break;
            }
            return mFragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
