/*
 * Gathers the details of one wholesale item: the main WholesaleInfo, more related entries in
 * moreInfoList, deposit and credit integers, the Shop and a shared link string. Besides the plain
 * accessors, getMaxStock reads the stock of the main entry's SKU.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.shop.Shop;
import com.m1248.android.vendor.model.wholesale.WholesaleInfo;

import java.util.List;

public class GetWholesaleInfoDetailResult {
    private WholesaleInfo info;
    private List<WholesaleInfo> moreInfoList;
    private int deposit;
    private int credit;
    private Shop shop;
    private String sharedLink;//分享链接

    public String getSharedLink() {
        return sharedLink;
    }

    public void setSharedLink(String sharedLink) {
        this.sharedLink = sharedLink;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public WholesaleInfo getInfo() {
        return info;
    }

    public void setInfo(WholesaleInfo info) {
        this.info = info;
    }

    public List<WholesaleInfo> getMoreInfoList() {
        return moreInfoList;
    }

    public void setMoreInfoList(List<WholesaleInfo> moreInfoList) {
        this.moreInfoList = moreInfoList;
    }

    /**
     * Reads info.getSku().getStock() directly with no null guard, so info and its SKU must both be
     * set first, or the call throws NullPointerException. Entries in moreInfoList are never
     * consulted.
     */
    public long getMaxStock(){
        return info.getSku().getStock();
    }
}
