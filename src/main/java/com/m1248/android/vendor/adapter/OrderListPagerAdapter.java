/*
 * Supplies the fragment pages and tab titles of an order screen whose layout depends on type. Type
 * 1 has six pages: a list with status 0 under the all-orders title, lists for statuses 10, 20 and
 * 30, a page from NeedCommentOrderFragment, and a list for status 40. Type 3 has four lists for
 * statuses 20, 30, 40 and 50. createItem, getPageTitle and getCount must agree on positions, so a
 * page added to one needs the same position in the other two.
 */
package com.m1248.android.vendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.base.EmptyFragment;
import com.m1248.android.vendor.fragment.NeedCommentOrderFragment;
import com.m1248.android.vendor.fragment.OrderListFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

public class OrderListPagerAdapter extends CacheFragmentStatePagerAdapter {
    /**
     * Only 1 and 3 produce pages; any other value gives a count of 0.
     */
    private int type;
    /**
     * Passed unchanged to every OrderListFragment page.
     */
    private long targetUid;

    public OrderListPagerAdapter(FragmentManager fm, int type, long targetUid) {
        super(fm);
        this.type = type;
        this.targetUid = targetUid;
    }

    @Override
    protected Fragment createItem(int position) {
        switch (type) {
            case 1:
                switch (position) {
                    case 0:
                        return OrderListFragment.newInstance(type, targetUid, 0);
                    case 1:
                        return OrderListFragment.newInstance(type, targetUid, 10);
                    case 2:
                        return OrderListFragment.newInstance(type, targetUid, 20);
                    case 3:
                        return OrderListFragment.newInstance(type, targetUid, 30);
                    case 4:
                        return NeedCommentOrderFragment.newInstance();
                    case 5:
                        return OrderListFragment.newInstance(type, targetUid, 40);
                }
                break;

            case 3:
                switch (position) {
                    case 0:
                        return OrderListFragment.newInstance(type, targetUid, 20);
                    case 1:
                        return OrderListFragment.newInstance(type, targetUid, 30);
                    case 2:
                        return OrderListFragment.newInstance(type, targetUid, 40);
                    case 3:
                        return OrderListFragment.newInstance(type, targetUid, 50);
                }
                break;
        }

        // Fallback for a type or position no case covers, so this method never returns null.
        return new EmptyFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (type) {
            case 1:
                switch (position) {
                    case 0:
                        return "全部";
                    case 1:
                        return "待付款";
                    case 2:
                        return "待发货";
                    case 3:
                        return "待收货";
                    case 4:
                        return "待评价";
                    case 5:
                        return "已完成";
                }
                break;

            case 3:
                switch (position) {
                    case 0:
                        return "待发货";
                    case 1:
                        return "待收货";
                    case 2:
                        return "已完成";
                    case 3:
                        return "已关闭";
                }
                break;
        }
        // Positions outside the tables above defer to the superclass title.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        switch (type) {
            case 1:
                return 6;
            case 3:
                return 4;
        }
        return 0;
    }
}
