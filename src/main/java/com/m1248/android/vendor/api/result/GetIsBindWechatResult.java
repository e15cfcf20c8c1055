/*
 * Holds one bindWechat flag, false by default, read by isBindWechat and written by setBindWechat.
 */
package com.m1248.android.vendor.api.result;

public class GetIsBindWechatResult {

    private boolean bindWechat;

    public boolean isBindWechat() {
        return bindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        this.bindWechat = bindWechat;
    }
}
