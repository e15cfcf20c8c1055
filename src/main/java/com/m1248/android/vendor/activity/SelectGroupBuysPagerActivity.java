/*
 * A two-tab screen of group-buy goods. It has the same structure as the goods pager and reuses its
 * layout. Each tab is a SelectGroupbuyOnSellFragment built with a boolean flag, and the sliding
 * tab layout mirrors the view pager's titles. The presenter is a bare MVP base presenter.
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
import com.m1248.android.vendor.fragment.groupbuy.SelectGroupbuyOnSellFragment;

public class SelectGroupBuysPagerActivity extends MBaseActivity{

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @Override
    protected int getLayoutRes() {
        // This reuses the goods pager layout, so the view_pager and tab_layout ids bound here come
        // from that file.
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
        setActionBarTitle("团购商品");

        // The adapter is set first so the tab layout can read the page count and titles from it.
        mViewPager.setAdapter(new GroupBuysPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // A plain base presenter, since this screen holds no presenter logic.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    /**
     * Creates a fragment per page on demand. The state adapter may destroy and later recreate
     * off-screen pages.
     */
    class GroupBuysPagerAdapter extends FragmentStatePagerAdapter {

        public GroupBuysPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The flag is the reverse of the goods pager: position 0 gets false and position 1
            // gets true.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = SelectGroupbuyOnSellFragment.newInstance(false);
                    break;
                default:
                    fragment = SelectGroupbuyOnSellFragment.newInstance(true);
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
            // With a count of 2, only the titles for positions 0 and 1 are used.
            CharSequence title = "";
            switch (position) {
                case 0:
                    title = "拼团";
                    break;
                case 1:
                    title = "同址团";
                    break;
                default:
                    title = super.getPageTitle(position);
                    break;
            }
            return title;
        }
    }

}
