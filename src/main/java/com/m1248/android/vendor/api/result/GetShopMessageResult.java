/*
 * Adapts a list of ShopMessage entries, shopList, to IPagerResult. A set list means loaded, a null
 * or entry-less list means empty, and the load size is the list's size or 0. getPageSize is fixed
 * at 0, and getLoadItems returns the stored list, null included.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.ShopMessage;

import java.util.List;

public class GetShopMessageResult implements IPagerResult<ShopMessage> {
    private List<ShopMessage> shopList;

    public List<ShopMessage> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopMessage> shopList) {
        this.shopList = shopList;
    }

    @Override
    public boolean isLoaded() {
        return shopList!=null;
    }

    @Override
    public boolean isLoadEmpty() {
        return (shopList==null) || (shopList.size()<=0);
    }

    @Override
    public int getLoadPageSize() {
        return (shopList!=null)?shopList.size():0;
    }

    @Override
    public List<ShopMessage> getLoadItems() {
        return shopList;
    }

    @Override
    public int getPageSize() {
        return 0;
    }
}
