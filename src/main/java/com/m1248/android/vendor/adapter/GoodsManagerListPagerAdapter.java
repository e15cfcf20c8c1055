/*
 * Supplies a two-page pager for goods management, titled "出售中" (on sale) and "已下架" (off shelf).
 * Page 0 holds list type 0 and page 1 list type 1, both for the adapter's soldType. References to
 * both fragments are kept so refresh can reach them. instantiateItem overwrites them with the
 * fragment the pager actually attaches, which FragmentStatePagerAdapter may restore from saved
 * state instead of calling getItem.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.m1248.android.vendor.fragment.GoodsManagerListFragment;

public class GoodsManagerListPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private GoodsManagerListFragment infoFragment;
    private GoodsManagerListFragment productFragment;
    private int soldType;

    public GoodsManagerListPagerAdapter(Context context, FragmentManager fm, int soldType) {
        super(fm);
        this.context = context;
        this.soldType = soldType;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get a null title.
        String title = null;
        switch (position) {
            case 0:
                title = "出售中";
                break;
            case 1:
                title = "已下架";
                break;
        }
        return title;
    }

    /**
     * Only fragments already instantiated by the pager are refreshed. Pages that have never been shown
     * are skipped.
     */
    public void refresh() {
       if(productFragment!=null){
           productFragment.tryToRefreshOutside();
       }
        if(infoFragment!=null){
            infoFragment.tryToRefreshOutside();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records the instance the pager attached, so refresh acts on the fragment actually shown.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            productFragment = (GoodsManagerListFragment) item;
        } else {
            infoFragment = (GoodsManagerListFragment) item;
        }
        return item;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Returns the cached fragment when present, so at most one fragment per page is
            // created while this adapter lives.
            if (productFragment == null) {
                productFragment = GoodsManagerListFragment.newInstance(soldType, 0);
            }
            return productFragment;
        } else {
            if (infoFragment == null) {
                infoFragment = GoodsManagerListFragment.newInstance(soldType, 1);
            }
            return infoFragment;
        }
    }
}
