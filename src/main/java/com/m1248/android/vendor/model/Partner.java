/*
 * Holds one partner record as flat int and String fields with getters and setters, and implements
 * Android's Parcelable so a Partner can be written to a Parcel and rebuilt from one, for example
 * when passed between components in an Intent or Bundle. writeToParcel and the Parcel constructor
 * work as a pair, and the constructor must read the same fields in the same order and with the
 * same types that writeToParcel writes them. That order differs from the order in which the fields
 * are declared, so both lists have to be changed together. The constants list the numeric codes
 * named in the Chinese comments above them.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Partner implements Parcelable {

    /**
     * Declared first here, yet written and read twelfth in the Parcel, after districtId;
     * declaration order has no effect on the Parcel layout.
     */
    private int accountStatus;
    private int amountLowerLimit;
    private int provinceId;
    /**
     * Times are kept as the raw strings the setters receive; nothing in this class parses or
     * compares them, and they may be null.
     */
    private String createTime;
    private String remark;
    private int cityId;
    private int shareProductCount;
    private String applyTime;
    private int type;
    private int orderCount;
    private int id;
    private int districtId;
    private String detailAddr;
    private int userId;
    private int wechatTagStatus;
    private int specOfferRights;
    private String partnerName;
    private int groupbuyCount;
    private int presaleCount;
    private String updateTime;
    private String qrCodeUrl;
    private int estimateReward;
    private int isConcernWechat;
    private int accruedReward;
    private int isWechatBiz;
    private String inviteCode;
    private int inviteUid;
    private int remainReward;
    private int applyCount;
    private int storeId;
    private String mobile;
    private int balance;
    private int todayEstimateReward;
    private String userAvatar;

    //代理账户状态 10：正常 20：禁用
    public static final int STATUS_NORMAL = 10;
    public static final int STATUS_DISABLE = 20;

    //规格分润状况 ：10：没有规格分润 20：有规格加润
    public static final int SPEC_SHARE_NO = 10;
    public static final int SPEC_SHARE_YES = 20;

    //申请状态：0：未申请 10：待审核  20：已通过  30：未通过
    public static final int APPLY_STATUS_WSQ = 0;
    public static final int APPLY_STATUS_DSH = 10;
    public static final int APPLY_STATUS_YTG = 20;
    public static final int APPLY_STATUS_BTG = 30;

    /**
     * Leaves every int at 0 and every String at null; values are then filled in through the
     * setters.
     */
    public Partner() {
    }

    /**
     * Rebuilds a Partner by taking values from the Parcel one by one, in the exact order that
     * writeToParcel wrote them. A Parcel carries no field names, so reading out of order silently
     * moves values into the wrong fields: if the first two reads were swapped, a written
     * amountLowerLimit of 500 would land in provinceId. It is reached through
     * CREATOR.createFromParcel.
     */
    protected Partner(Parcel in) {
        amountLowerLimit = in.readInt();
        provinceId = in.readInt();
        // readString returns null for a null that was passed to writeString, so every String field
        // can come back null.
        createTime = in.readString();
        remark = in.readString();
        cityId = in.readInt();
        shareProductCount = in.readInt();
        applyTime = in.readString();
        type = in.readInt();
        orderCount = in.readInt();
        id = in.readInt();
        districtId = in.readInt();
        // accountStatus sits here, between districtId and detailAddr, matching where writeToParcel
        // writes it rather than where it is declared.
        accountStatus = in.readInt();
        detailAddr = in.readString();
        userId = in.readInt();
        wechatTagStatus = in.readInt();
        specOfferRights = in.readInt();
        partnerName = in.readString();
        groupbuyCount = in.readInt();
        presaleCount = in.readInt();
        updateTime = in.readString();
        qrCodeUrl = in.readString();
        estimateReward = in.readInt();
        isConcernWechat = in.readInt();
        accruedReward = in.readInt();
        isWechatBiz = in.readInt();
        inviteCode = in.readString();
        inviteUid = in.readInt();
        remainReward = in.readInt();
        applyCount = in.readInt();
        storeId = in.readInt();
        mobile = in.readString();
        balance = in.readInt();
        todayEstimateReward = in.readInt();
        // Last value in the Parcel; a new field has to be added at the same position both here and
        // in writeToParcel.
        userAvatar = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling a Partner;
     * without it, reading a Partner back from a Parcel or Bundle fails at runtime.
     */
    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor so the read order is defined in one place.
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills the slots.
            return new Partner[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor; all 34 values are ints or Strings.
        return 0;
    }

    /**
     * Writes each of the 34 fields exactly once, in the order the Parcel constructor reads them.
     * flags is not consulted, since no field is itself Parcelable. Changing a field's type means
     * changing both the write call here and the matching read call, keeping writeInt with readInt
     * and writeString with readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amountLowerLimit);
        dest.writeInt(provinceId);
        dest.writeString(createTime);
        dest.writeString(remark);
        dest.writeInt(cityId);
        dest.writeInt(shareProductCount);
        dest.writeString(applyTime);
        dest.writeInt(type);
        dest.writeInt(orderCount);
        dest.writeInt(id);
        dest.writeInt(districtId);
        // This position has to stay paired with the accountStatus read in the constructor.
        dest.writeInt(accountStatus);
        dest.writeString(detailAddr);
        dest.writeInt(userId);
        dest.writeInt(wechatTagStatus);
        dest.writeInt(specOfferRights);
        dest.writeString(partnerName);
        dest.writeInt(groupbuyCount);
        dest.writeInt(presaleCount);
        dest.writeString(updateTime);
        dest.writeString(qrCodeUrl);
        dest.writeInt(estimateReward);
        dest.writeInt(isConcernWechat);
        dest.writeInt(accruedReward);
        dest.writeInt(isWechatBiz);
        dest.writeString(inviteCode);
        dest.writeInt(inviteUid);
        dest.writeInt(remainReward);
        dest.writeInt(applyCount);
        dest.writeInt(storeId);
        dest.writeString(mobile);
        dest.writeInt(balance);
        dest.writeInt(todayEstimateReward);
        dest.writeString(userAvatar);
    }

    /**
     * The accessors below store and return values exactly as given, with no range or null check,
     * so any int and any String, including null, is accepted.
     */
    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getShareProductCount() {
        return shareProductCount;
    }

    public void setShareProductCount(int shareProductCount) {
        this.shareProductCount = shareProductCount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWechatTagStatus() {
        return wechatTagStatus;
    }

    public void setWechatTagStatus(int wechatTagStatus) {
        this.wechatTagStatus = wechatTagStatus;
    }

    public int getSpecOfferRights() {
        return specOfferRights;
    }

    public void setSpecOfferRights(int specOfferRights) {
        this.specOfferRights = specOfferRights;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public int getGroupbuyCount() {
        return groupbuyCount;
    }

    public void setGroupbuyCount(int groupbuyCount) {
        this.groupbuyCount = groupbuyCount;
    }

    public int getPresaleCount() {
        return presaleCount;
    }

    public void setPresaleCount(int presaleCount) {
        this.presaleCount = presaleCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getEstimateReward() {
        return estimateReward;
    }

    public void setEstimateReward(int estimateReward) {
        this.estimateReward = estimateReward;
    }

    public int getIsConcernWechat() {
        return isConcernWechat;
    }

    public void setIsConcernWechat(int isConcernWechat) {
        this.isConcernWechat = isConcernWechat;
    }

    public int getAccruedReward() {
        return accruedReward;
    }

    public void setAccruedReward(int accruedReward) {
        this.accruedReward = accruedReward;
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

    public int getInviteUid() {
        return inviteUid;
    }

    public void setInviteUid(int inviteUid) {
        this.inviteUid = inviteUid;
    }

    public int getRemainReward() {
        return remainReward;
    }

    public void setRemainReward(int remainReward) {
        this.remainReward = remainReward;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTodayEstimateReward() {
        return todayEstimateReward;
    }

    public void setTodayEstimateReward(int todayEstimateReward) {
        this.todayEstimateReward = todayEstimateReward;
    }

    /**
     * balance, like every amount in this class, is a plain int; nothing here converts units or
     * formats it.
     */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getAmountLowerLimit() {
        return amountLowerLimit;
    }

    public void setAmountLowerLimit(int amountLowerLimit) {
        this.amountLowerLimit = amountLowerLimit;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
