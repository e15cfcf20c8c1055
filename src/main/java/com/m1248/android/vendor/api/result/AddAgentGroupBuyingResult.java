/*
 * Plain holder for one AgentGroupBuy.PartnerProduct. It is set and read through a single getter
 * and setter pair without checks, so it stays null until set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public class AddAgentGroupBuyingResult {

    private AgentGroupBuy.PartnerProduct partnerShopProduct;

    public AgentGroupBuy.PartnerProduct getPartnerShopProduct() {
        return partnerShopProduct;
    }

    public void setPartnerShopProduct(AgentGroupBuy.PartnerProduct partnerShopProduct) {
        this.partnerShopProduct = partnerShopProduct;
    }
}
