package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.address.ShopAddress;

import java.util.List;

/**
 * Data for delivering goods: buyers, shop addresses and the default express.
 */
public class GetPrepareDeliverGoodsResult {

    private List<Buyer> buyerList;
    private List<ShopAddress> shippingAddressList;
    private long expressId;

    public List<Buyer> getBuyerList() {
        return buyerList;
    }

    public List<ShopAddress> getShippingAddressList() {
        return shippingAddressList;
    }

    public long getExpressId() {
        return expressId;
    }

    public static class Buyer {
        private Consignee consignee;

        public Consignee getConsignee() {
            return consignee;
        }
    }
}
