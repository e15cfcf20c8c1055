/*
 * Supplies one material list page per category, titled with the category name, and builds each
 * page as a fragment from the category's code and id, with false as the first argument. Fragments
 * are cached by category code, so a code seen before yields the same fragment until onDestory
 * empties the cache. Two categories that share a code would share one fragment.
 */
package com.m1248.android.vendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.fragment.material.MaterialListFragmentV2;
import com.m1248.android.vendor.model.materialV2.MaterialCategory;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialListPagerAdapterV2 extends CacheFragmentStatePagerAdapter {
    private List<MaterialCategory> ctg = new ArrayList<>();
    private Map<String, Fragment> fragments = new HashMap<>();

    public MaterialListPagerAdapterV2(FragmentManager fm, List<MaterialCategory> ctg) {
        super(fm);
        this.ctg = ctg;
    }

    /**
     * Swaps the list only; the cache keeps its entries and nothing here refreshes the pager.
     */
    public void setData(List<MaterialCategory> ctg) {
        this.ctg = ctg;
    }

    public void onDestory() {
        fragments.clear();
    }

    @Override
    protected Fragment createItem(int position) {
        // Indexes ctg directly, so position must be below getCount.
        Fragment fragment = fragments.get(ctg.get(position).getCatCode());
        if (null == fragment) {
            fragment = MaterialListFragmentV2.instance(false, ctg.get(position).getCatCode(), ctg.get(position).getCategoryId());
            fragments.put(ctg.get(position).getCatCode(), fragment);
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

    /**
     * Returns the same value as getCount.
     */
    public int getCategoryCount(){
        return ctg.size();
    }
    public MaterialCategory getCategory(int position){
        return ctg.get(position);
    }
}
