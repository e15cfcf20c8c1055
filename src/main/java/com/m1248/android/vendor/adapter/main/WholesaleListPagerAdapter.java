/*
 * Supplies the two pages of the wholesale list pager: position 0 is a
 * WholesaleProductListFragment, and any other position a WholesaleInfoListFragment. Each fragment
 * is created on first request and kept in a field, so later createItem calls return the same
 * instance. setDeposit can then push a deposit value to whichever fragments exist. Page titles are
 * read from string resources through the context given to the constructor.
 */
package com.m1248.android.vendor.adapter.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.fragment.main.WholesaleInfoListFragment;
import com.m1248.android.vendor.fragment.main.WholesaleProductListFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

/**
 * 主页-批货单列表FragmentAdapter
 */

public class WholesaleListPagerAdapter extends CacheFragmentStatePagerAdapter {
    private WholesaleProductListFragment productFragment;
    private WholesaleInfoListFragment infoFragment;

    /**
     * Read only by getPageTitle.
     */
    private Context context;

    public WholesaleListPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    protected Fragment createItem(int position) {
        Fragment fragment;
        // Every position other than 0 maps to the info fragment; getCount limits positions to 0
        // and 1.
        if (position == 0) {
            if (productFragment == null) {
                productFragment = WholesaleProductListFragment.newInstance();
            }
            fragment = productFragment;
        } else {
            if (infoFragment == null) {
                infoFragment = WholesaleInfoListFragment.newInstance();
            }
            fragment = infoFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Stays null for any position outside 0 and 1.
        String title = null;
        switch (position) {
            case 0:
                title = context.getString(R.string.wholesale_zp_list);
                break;
            case 1:
                title = context.getString(R.string.wholesale_hp_list);
                break;
        }
        return title;
    }

    /**
     * Fragments not yet created are skipped, so this call does not deliver the deposit to a page
     * that is built later.
     */
    public void setDeposit(int deposit) {
        if (productFragment != null) {
            productFragment.setDeposit(deposit);
        }
        if (infoFragment != null) {
            infoFragment.setDeposit(deposit);
        }
    }
}
