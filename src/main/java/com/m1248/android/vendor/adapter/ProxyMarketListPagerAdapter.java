/*
 * Supplies the two tabs of a fragment pager: a goods selection list at position 0 and a group-buy
 * list at every other position. Each fragment is created on its first request and kept in a field,
 * so later createItem calls return the same instance.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.fragment.ProxyMarketGroupBuyListFragment;
import com.m1248.android.vendor.fragment.SelectProxyGoodsListFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

public class ProxyMarketListPagerAdapter extends CacheFragmentStatePagerAdapter {

    private Context context;
    private SelectProxyGoodsListFragment productFragment;
    private ProxyMarketGroupBuyListFragment infoFragment;

    public ProxyMarketListPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Lazily creates and reuses one fragment per tab; any position other than 0 gets the group-buy
     * fragment.
     */
    @Override
    protected Fragment createItem(int position) {
        BaseListClientFragment fragment;
        if (position == 0) {
            if (productFragment == null) {
                productFragment = new SelectProxyGoodsListFragment();
            }
            fragment = productFragment;
        } else {
            if (infoFragment == null) {
                infoFragment = new ProxyMarketGroupBuyListFragment();
            }
            fragment = infoFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two fragments and the two titles below.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // Positions other than 0 and 1 return a null title.
        switch (position) {
            case 0:
                title = "精选好货";
                break;
            case 1:
                title = "火爆拼团";
                break;
        }
        return title;
    }
}
