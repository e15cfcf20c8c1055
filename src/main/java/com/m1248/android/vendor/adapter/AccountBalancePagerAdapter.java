/*
 * Supplies a three-page pager of account balance fragments, each built from its page index, titled
 * total sales, self-operated goods and consignment goods.
 */
package com.m1248.android.vendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.fragment.AccountBalanceFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

public class AccountBalancePagerAdapter extends CacheFragmentStatePagerAdapter {

    public AccountBalancePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    protected Fragment createItem(int position) {
        return AccountBalanceFragment.instance(position);
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getPageTitle; any index past 2 gets a null title.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch(position) {
            case 0:
                title = "总销售额";
                break;
            case 1:
                title = "自营商品";
                break;
            case 2:
                title = "代销商品";
                break;
        }
        return title;
    }

}
