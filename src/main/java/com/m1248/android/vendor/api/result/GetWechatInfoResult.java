package com.m1248.android.vendor.api.result;

/**
 * The bound wechat user and whether the official account is followed.
 */
public class GetWechatInfoResult {

    /**
     * Int flag for whether the official account is followed.
     */
    private int subscribe;
    private WechatUser wechatUser;

    public int getSubscribe() {
        return subscribe;
    }

    public WechatUser getWechatUser() {
        return wechatUser;
    }

    /**
     * Keeps only the nickname of the bound user.
     */
    public static class WechatUser {
        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
