/*
 * A two-tab screen of goods lists. The view pager holds two SelectGoodsOnSellFragment instances
 * that differ only by a boolean flag, and the sliding tab layout is tied to the pager to show the
 * titles. Its presenter is a bare MVP base presenter, since no logic runs here beyond building the
 * pager.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.goods.SelectGoodsOnSellFragment;

public class SelectGoodsPagerActivity extends MBaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_goods_pager;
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
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商品");

        // The adapter must be set before setViewPager, because the tab layout reads its tabs and
        // titles from the pager's adapter.
        mViewPager.setAdapter(new GoodsPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Returns a plain base presenter with no behaviour of its own.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    /**
     * Builds a fresh fragment for each page. Since it is a FragmentStatePagerAdapter, pages that
     * scroll far enough away can be destroyed and rebuilt through getItem.
     */
    class GoodsPagerAdapter extends FragmentStatePagerAdapter {

        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets newInstance(true) and every other position gets false. Because
            // getCount is 2, that means true for the first tab and false for the second.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = SelectGoodsOnSellFragment.newInstance(true);
                    break;
                default:
                    fragment = SelectGoodsOnSellFragment.newInstance(false);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 and 1 exist with a count of 2, so the default branch is not
            // reached.
            CharSequence title = "";
            switch (position) {
                case 0:
                    title = "代销";
                    break;
                case 1:
                    title = "自营";
                    break;
                default:
                    title = super.getPageTitle(position);
                    break;
            }
            return title;
        }
    }

}
