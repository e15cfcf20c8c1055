/*
 * Pages over a list of strings, bgTops, through IPagerResult.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;

import java.util.ArrayList;
import java.util.List;

public class GetShopTemplateTopBgListResult implements IPagerResult<String>{
    private List<String> bgTops;

    public List<String> getBgTops() {
        return bgTops;
    }

    public void setBgTops(List<String> bgTops) {
        this.bgTops = bgTops;
    }

    @Override
    public boolean isLoaded() {
        return bgTops!=null;
    }

    @Override
    public boolean isLoadEmpty() {
        return bgTops==null||bgTops.size()<=0;
    }

    @Override
    public int getLoadPageSize() {
        return (bgTops!=null)?bgTops.size():0;
    }

    @Override
    public List<String> getLoadItems() {
        // Unlike the other getters, this never yields null. A missing list gives a fresh empty
        // ArrayList, so a caller can iterate at once, but adding to that new list does not change
        // bgTops, while a set list is returned itself.
        return bgTops==null?new ArrayList<String>():bgTops;
    }

    @Override
    public int getPageSize() {
        return 0;
    }
}
