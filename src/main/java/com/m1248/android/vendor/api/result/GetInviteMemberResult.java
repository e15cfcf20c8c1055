package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.Partner;

/**
 * The partner whose invite QR code is shown.
 */
public class GetInviteMemberResult {

    /**
     * Only field; stays null unless the reply sets partner.
     */
    private Partner partner;

    public Partner getPartner() {
        return partner;
    }
}
