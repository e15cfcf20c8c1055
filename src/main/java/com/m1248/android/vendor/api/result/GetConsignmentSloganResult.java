package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.shop.PartnerShop;

/**
 * The shop with its consignment share text.
 */
public class GetConsignmentSloganResult {

    /**
     * Only field; the share text is read from this shop.
     */
    private PartnerShop partnerShop;

    public PartnerShop getPartnerShop() {
        return partnerShop;
    }
}
