/*
 * Supplies seven tabs of sold orders. Each tab is a SoldOrderListFragment built from the adapter's
 * type and one order status filter, and its title matches that status's label.
 */
package com.m1248.android.vendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.base.EmptyFragment;
import com.m1248.android.vendor.fragment.SoldOrderListFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

public class SoldOrderListPagerAdapter extends CacheFragmentStatePagerAdapter {

    /**
     * Passed unchanged to every page's fragment.
     */
    private int type;

    public SoldOrderListPagerAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    protected Fragment createItem(int position) {
        // Tab order differs from status order: position 1 filters status 20 and position 2 filters
        // status 10, while position 0 passes 0 for the all-orders tab.
        switch (position) {
            case 0:
                return SoldOrderListFragment.newInstance(type, 0);
            case 1:
                return SoldOrderListFragment.newInstance(type, 20);
            case 2:
                return SoldOrderListFragment.newInstance(type, 10);
            case 3:
                return SoldOrderListFragment.newInstance(type, 30);
            case 4:
                return SoldOrderListFragment.newInstance(type, 60);
            case 5:
                return SoldOrderListFragment.newInstance(type, 40);
            case 6:
                return SoldOrderListFragment.newInstance(type, 50);
            // Reached only for positions beyond the seven that getCount reports.
            default:
                return new EmptyFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each title must stay paired with the status passed at the same position in createItem;
        // e.g. position 4 pairs 退款中 with status 60.
        switch (position) {
            case 0:
                return "全部";
            case 1:
                return "待发货";
            case 2:
                return "待付款";
            case 3:
                return "已发货";
            case 4:
                return "退款中";
            case 5:
                return "已完成";
            case 6:
                return "已关闭";
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        return 7;
    }
}
