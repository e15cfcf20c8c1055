/*
 * Read-only holder of delivery data: buyers, the shop's shipping addresses, a default express id
 * and the express list. Each Buyer wraps only its consignee, so buyer details are read through
 * getConsignee.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.Express;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.address.ShopAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Data for delivering goods: buyers, shop addresses, the couriers and the default express.
 */
public class GetPrepareDeliverGoodsResult {

    private List<Buyer> buyerList;
    private List<ShopAddress> shippingAddressList;
    /**
     * Kept as a plain long id, so it stays 0 when no value was set.
     */
    private long expressId;
    /**
     * Declared as ArrayList, unlike the other lists, so callers get the concrete type.
     */
    private ArrayList<Express> expressList;

    public List<Buyer> getBuyerList() {
        return buyerList;
    }

    public List<ShopAddress> getShippingAddressList() {
        return shippingAddressList;
    }

    public long getExpressId() {
        return expressId;
    }

    public ArrayList<Express> getExpressList() {
        return expressList;
    }

    public static class Buyer {
        private Consignee consignee;

        public Consignee getConsignee() {
            return consignee;
        }
    }
}
