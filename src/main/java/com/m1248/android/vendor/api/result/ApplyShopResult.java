/*
 * Plain data holder for a shop application: province, city and district ids, a detail address, a
 * mobile number, an invite code, a partner name and Partner object, a type code and WeChat account
 * data. Each field has a matching getter and setter with no validation, so int fields read 0 and
 * reference fields read null until set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.Partner;

public class ApplyShopResult {

    private int cityId;
    private String detailAddr;
    private int districtId;
    private String inviteCode;
    /**
     * Stored as an int rather than a boolean, so any value, not only 0 and 1, passes through
     * unchanged.
     */
    private int isWechatBiz;
    private String mobile;
    private Partner partner;
    private String partnerName;
    private int provinceId;
    /**
     * A bare int code; no constants or range checks apply to it here.
     */
    private int type;
    /**
     * Typed Object, so callers must check and cast whatever was stored before using it.
     */
    private Object wechatAccount;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public Object getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(Object wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public int getIsWechatBiz() {
        return isWechatBiz;
    }

    public void setIsWechatBiz(int isWechatBiz) {
        this.isWechatBiz = isWechatBiz;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
