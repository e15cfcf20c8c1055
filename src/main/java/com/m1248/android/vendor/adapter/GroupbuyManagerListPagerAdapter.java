/*
 * Supplies a two-page view pager with group-buy management lists. getItem builds the list fragment
 * for a position on first request and keeps it in a field, so later requests for that position get
 * the same instance.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.fragment.AgentGroupBuyMgrListFragment;
import com.m1248.android.vendor.fragment.AgentGrouponMgrListFragment;

public class GroupbuyManagerListPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private AgentGrouponMgrListFragment infoFragment;
    private AgentGroupBuyMgrListFragment productFragment;

    public GroupbuyManagerListPagerAdapter(Context context, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must stay in step with getPageTitle, which only has titles for positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = "普通拼团";
                break;
            case 1:
                title = "同址团";
                break;

        }
        // Any position other than 0 or 1 falls through the switch and yields a null title.
        return title;
    }

    public void refresh() {
        if (productFragment != null) {

        }
        if (productFragment != null) {

        }
    }

    @Override
    public Fragment getItem(int position) {
        BaseListClientFragment result;
        // Position 0 maps to the fragment held in productFragment; every other position, not only
        // 1, maps to infoFragment.
        if (position == 0) {
            if (productFragment == null) {
                productFragment = new AgentGroupBuyMgrListFragment();
            }
            result = productFragment;
        } else {
            if (infoFragment == null) {
                infoFragment = new AgentGrouponMgrListFragment();
            }
            result = infoFragment;
        }
        return result;
    }
}
