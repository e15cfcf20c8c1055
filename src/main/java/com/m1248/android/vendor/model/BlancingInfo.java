/*
 * Carries settlement account details: a type code, the account text, two names and an open id, all
 * set and read without checks.
 */
package com.m1248.android.vendor.model;

/**
 * 结算信息
 */
public class BlancingInfo {
    /**
     * These are the named values for balancingType, but its setter accepts any int, so a code
     * outside these four is stored as is. Two separate WeChat codes, 20 and 21, exist, so a WeChat
     * check must cover both.
     */
    public static final int TYPE_BANK = 10;
    public static final int TYPE_WECHAT = 20;
    public static final int TYPE_WECHAT_2 = 21;
    public static final int TYPE_ALIPAY = 30;

    private String accountInfo;
    private int balancingType;
    private String realName;
    private String nickName;
    private String wechatOpenId;

    public String getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public int getBalancingType() {
        return balancingType;
    }

    public void setBalancingType(int balancingType) {
        this.balancingType = balancingType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }
}
