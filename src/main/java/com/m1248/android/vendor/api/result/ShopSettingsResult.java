/*
 * Holds only the partner shop; its settings are read from that object.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.shop.PartnerShop;

/**
 * The shop settings.
 */
public class ShopSettingsResult {

    private PartnerShop partnerShop;

    public PartnerShop getPartnerShop() {
        return partnerShop;
    }
}
