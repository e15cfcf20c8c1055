/*
 * Supplies three pages of statistics lists for one type, covering 7, 30 and 90 days. createItem
 * and getPageTitle follow the same position order, so page 0 pairs the "7天" title with the 7-day
 * fragment, page 1 with 30 days, and page 2 with 90 days.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.fragment.ShopDataListFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

public class ShopDataStatisticsListPagerAdapter extends CacheFragmentStatePagerAdapter {
    private Context context;
    private int type;
    public ShopDataStatisticsListPagerAdapter(Context context, FragmentManager fm,int type) {
        super(fm);
        this.context=context;
        this.type=type;
    }

    @Override
    protected Fragment createItem(int position) {
        // Any position past 1 gives the 90-day list. Since getCount reports 3, only positions 0 to
        // 2 are ever meaningful.
        return position==0?ShopDataListFragment.newInstance(type,7):position==1? ShopDataListFragment.newInstance(type,30):ShopDataListFragment.newInstance(type,90);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "7天";
            case 1:
                return "30天";
            case 2:
                return "90天";

        }
        // Reached only for positions outside 0 to 2, which lie beyond the three pages getCount
        // reports.
        return null;
    }
}
