/*
 * Holds a user's IM account, whose only value is the accid string, read through
 * getImAccount().getAccid().
 */
package com.m1248.android.vendor.api.result;

/**
 * IM account of a user.
 */
public class GetIMAccountByUIDResult {

    private ImAccount imAccount;

    public ImAccount getImAccount() {
        return imAccount;
    }

    public static class ImAccount {
        private String accid;

        public String getAccid() {
            return accid;
        }
    }
}
