/*
 * Holds a wholesale product's details in goods, with the deprecated info field kept as another
 * source, plus deposit, credit, the Shop and a shared link. getMaxStock is the only method that
 * derives a value.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.shop.Shop;
import com.m1248.android.vendor.model.wholesale.WholesaleProduct;

public class GetWholesaleProductDetailResult {
    private WholesaleProduct goods;
    @Deprecated
    private WholesaleProduct info;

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

    public long getMaxStock(){
        // Picks the stock source in order. If the deprecated info is set, it uses that SKU's
        // stock; otherwise it uses the SKU inside the selected SKU of goods; otherwise it returns
        // 0. For example, info null and a selected SKU with stock 12 gives 12, while no selected
        // SKU gives 0. goods must be non-null whenever info is null.
        return info!=null?info.getSku().getStock():(goods.getSelectedSKU()!=null?(goods.getSelectedSKU().getSku().getStock()):0);
    }

    public void setGoods(WholesaleProduct goods) {
        this.goods = goods;
    }

    public WholesaleProduct getGoods() {
        return goods;
    }

    @Deprecated
    public WholesaleProduct getInfo() {
        return info;
    }

    @Deprecated
    public void setInfo(WholesaleProduct info) {
        this.info = info;
    }
}
