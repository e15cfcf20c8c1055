/*
 * Backs a pager with two pages of wholesale orders: page 0 lists product orders and page 1 lists
 * info orders. getCount, getPageTitle and createItem must stay in step on these two positions.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.fragment.MyWholesaleInfoOrderListFragment;
import com.m1248.android.vendor.fragment.MyWholesaleProductOrderListFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

public class MyWholesaleOrderListPagerAdapter extends CacheFragmentStatePagerAdapter {
    private Context context;

    public MyWholesaleOrderListPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context=context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from string resources read through the stored context; a position other than
        // 0 or 1 yields null.
        switch (position){
            case 0:{
                return context.getString(R.string.my_wholesale_product_list);
            }
            case 1:{
                return context.getString(R.string.my_wholesale_info_list);
            }
        }
        return null;
    }

    @Override
    protected Fragment createItem(int position) {
        // Any position other than 0 creates the info order list, so page 1 and any out-of-range
        // index build the same kind of fragment.
        return position == 0
                ? MyWholesaleProductOrderListFragment.newInstance()
                : MyWholesaleInfoOrderListFragment.newInstance();
    }
}
