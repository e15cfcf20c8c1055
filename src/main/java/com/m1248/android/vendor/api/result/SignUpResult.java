/*
 * Holds the signed-in user and the partner as two separate objects, each read through its own
 * getter.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.Partner;
import com.m1248.android.vendor.model.User;

/**
 * Signed-in user and partner.
 */
public class SignUpResult {

    private User currentUser;
    private Partner partner;

    public User getCurrentUser() {
        return currentUser;
    }

    public Partner getPartner() {
        return partner;
    }
}
