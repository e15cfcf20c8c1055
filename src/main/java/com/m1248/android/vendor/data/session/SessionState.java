/*
 * Holds a session token that is fixed at construction, plus mutable enabled, verified and expiry
 * fields; the constructor takes expireTime before verified.
 */
package com.m1248.android.vendor.data.session;

public class SessionState {
    public final String token;
    public boolean enabled;
    public boolean verified;
    public long expireTime;

    public SessionState(String token, boolean enabled, long expireTime, boolean verified) {
        this.expireTime = expireTime;
        this.token = token;
        this.enabled = enabled;
        this.verified = verified;
    }
}
