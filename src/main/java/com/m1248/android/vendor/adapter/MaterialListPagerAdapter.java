/*
 * Supplies one material list page per category, titled with the category name, and builds each
 * page as a fragment from the shop id and the category id. Fragments are cached by category id, so
 * a position whose category was seen before gets the same fragment back until onDestory empties
 * the cache.
 */
package com.m1248.android.vendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.fragment.material.MaterialListFragmentV2;
import com.m1248.android.vendor.model.material.Category;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialListPagerAdapter extends CacheFragmentStatePagerAdapter {
    private List<Category> ctg = new ArrayList<>();
    private Map<Integer, Fragment> fragments = new HashMap<>();
    private final long shopId;

    public MaterialListPagerAdapter(FragmentManager fm, long shopId, List<Category> ctg) {
        super(fm);
        this.ctg = ctg;
        this.shopId = shopId;
    }

    /**
     * Only swaps the list; the cache stays keyed by id, so categories kept across the swap reuse
     * their fragments, and nothing here refreshes the pager.
     */
    public void setData(List<Category> ctg) {
        this.ctg = ctg;
    }

    public void onDestory() {
        fragments.clear();
    }

    @Override
    protected Fragment createItem(int position) {
        // Indexes ctg directly, so position must be below getCount.
        Fragment fragment = fragments.get(ctg.get(position).getId());
        if (null == fragment) {
            fragment = MaterialListFragmentV2.instance( shopId, ctg.get(position).getId());
            fragments.put(ctg.get(position).getId(), fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ctg.get(position).getName();
    }

    @Override
    public int getCount() {
        return ctg.size();
    }
}
