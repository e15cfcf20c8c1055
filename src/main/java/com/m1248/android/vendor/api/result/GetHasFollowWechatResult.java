/*
 * Holds a single hasBindWechat flag, false until set, exposed as isHasBindWechat and
 * setHasBindWechat.
 */
package com.m1248.android.vendor.api.result;

public class GetHasFollowWechatResult {

    private boolean hasBindWechat;

    public boolean isHasBindWechat() {
        return hasBindWechat;
    }

    public void setHasBindWechat(boolean hasBindWechat) {
        this.hasBindWechat = hasBindWechat;
    }
}
