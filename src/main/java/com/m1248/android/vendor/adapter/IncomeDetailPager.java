/*
 * Feeds a five-page view pager with income lists: four pages are IncomeDetailListFragment
 * instances, each built with a type code, and the fifth lists withdrawal records. The titiles
 * array sets both the page count and the page titles, so its order must match the switch in
 * getItem. Each fragment is created on first request and kept in its own field, so repeated calls
 * for one position return the same object.
 */
package com.m1248.android.vendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.m1248.android.vendor.base.EmptyFragment;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.fragment.IncomeDetailListFragment;
import com.m1248.android.vendor.fragment.WithdrawRecordListFragment;

public class IncomeDetailPager extends FragmentPagerAdapter {
    private IncomeDetailListFragment all;
    private IncomeDetailListFragment sel;
    private IncomeDetailListFragment proxy;
    private IncomeDetailListFragment reward;
    private WithdrawRecordListFragment withdraw;
    private String[] titiles = {"全部", "自营收入",
            "代销收入", "奖励", "提现"};

    public IncomeDetailPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        MBaseFragment fragment;
        switch (position) {
            case 0:
                if (all == null) {
                    // The codes 30, 40 and 50 passed below are the same income type values that
                    // IncomeDetailListAdapter.bindIncome switches on.
                    all = IncomeDetailListFragment.instance(0);
                }
                fragment = all;
                break;
            case 1:
                if (sel == null) {
                    sel = IncomeDetailListFragment.instance(30);
                }
                fragment = sel;
                break;
            case 2:
                if (proxy == null) {
                    proxy = IncomeDetailListFragment.instance(40);
                }
                fragment = proxy;
                break;
            case 3:
                if (reward == null) {
                    reward = IncomeDetailListFragment.instance(50);
                }
                fragment = reward;
                break;
            case 4:
                if (withdraw == null) {
                    withdraw = new WithdrawRecordListFragment();
                }
                fragment = withdraw;
                break;
            default:
                // Reached only for positions outside 0 to 4, which getCount never reports while
                // titiles holds five entries; each such call makes a new EmptyFragment.
                fragment = new EmptyFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titiles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check, so a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        return titiles[position];
    }
}
