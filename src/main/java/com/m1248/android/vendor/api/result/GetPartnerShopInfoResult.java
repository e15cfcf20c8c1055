/*
 * Carries a PartnerShop together with an isPartner flag.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.shop.PartnerShop;

public class GetPartnerShopInfoResult {

    private PartnerShop partnerShop;

    private boolean isPartner;

    public PartnerShop getPartnerShop() {
        return partnerShop;
    }

    public void setPartnerShop(PartnerShop partnerShop) {
        this.partnerShop = partnerShop;
    }

    /**
     * The getter pairs with setIsPartner. The flag defaults to false when it is never set, and
     * nothing ties it to whether partnerShop is null.
     */
    public boolean isIsPartner() {
        return isPartner;
    }

    public void setIsPartner(boolean isPartner) {
        this.isPartner = isPartner;
    }
}
