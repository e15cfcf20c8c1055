/*
 * Adapts a plain list of Shop entries, teams, to IPagerResult. It is loaded once the list is set,
 * empty when the list is null or has no entries, and its load size is the list's size.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.shop.Shop;

import java.util.List;

public class GetMemberShopListResult implements IPagerResult<Shop>{
    private List<Shop> teams;

    public List<Shop> getTeams() {
        return teams;
    }

    public void setTeams(List<Shop> teams) {
        this.teams = teams;
    }

    @Override
    public boolean isLoaded() {
        return teams!=null;
    }

    @Override
    public boolean isLoadEmpty() {
        return (teams == null) || (teams.size()<=0);
    }

    @Override
    public int getLoadPageSize() {
        return (teams!=null)?teams.size():0;
    }

    @Override
    public List<Shop> getLoadItems() {
        // Hands back the stored list itself, which may be null.
        return teams;
    }

    @Override
    public int getPageSize() {
        // Always 0, since this result carries no page size.
        return 0;
    }
}
