/*
 * Provides two order-record pages for one user: position 0 lists records with status 10 and any
 * other position status 20, each list receiving uid. Tab titles come from string resources through
 * the stored context, and getPageTitle returns null for positions other than 0 and 1.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.fragment.OrderRecordListFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

public class OrderRecordPagerAdapter extends CacheFragmentStatePagerAdapter {
    private Context context;
    private final long uid;

    public OrderRecordPagerAdapter(Context context, FragmentManager fm,long uid) {
        super(fm);
        this.context = context;
        this.uid=uid;
    }

    @Override
    protected Fragment createItem(int position) {
        // Only positions 0 and 1 are requested, since getCount returns 2.
        return OrderRecordListFragment.newInstance(position == 0 ? 10 : 20,uid);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = context.getString(R.string.award_unpay_order);
                break;

            case 1:
                title = context.getString(R.string.award_paid_order);
                break;
        }
        return title;
    }
}
