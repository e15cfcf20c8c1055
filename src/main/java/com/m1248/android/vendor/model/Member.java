/*
 * Holds one member record as plain fields with getters and setters and makes it Parcelable so
 * Android can pass it between components. writeToParcel writes all 29 fields in one fixed
 * sequence. The protected constructor, reached through CREATOR, reads them back in exactly that
 * sequence, so a rebuilt copy matches the original field for field. Fields declared after the
 * constructor are part of the same sequence; their place in the source has no effect on
 * initialization.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Member implements Parcelable {

    private int specOfferRights;
    private int applyCount;
    private int cityId;
    private int type;
    private int accruedReward;
    private String detailAddr;
    private int accountStatus;
    private int estimateReward;
    private int id;
    private String applyTime;
    private int isConcernWechat;
    private int groupbuyCount;
    private String partnerName;
    private String mobile;
    private int orderCount;

    /**
     * Leaves all fields at 0 or null until setters are called.
     */
    public Member() {
    }

    /**
     * Reads in the order writeToParcel writes: fifteen values from specOfferRights to orderCount,
     * then fourteen from userId to userNickName. Any change to one list needs the same change at
     * the same position in the other, or every later field is read from the wrong slot.
     */
    protected Member(Parcel in) {
        specOfferRights = in.readInt();
        applyCount = in.readInt();
        cityId = in.readInt();
        type = in.readInt();
        accruedReward = in.readInt();
        detailAddr = in.readString();
        accountStatus = in.readInt();
        estimateReward = in.readInt();
        id = in.readInt();
        applyTime = in.readString();
        isConcernWechat = in.readInt();
        groupbuyCount = in.readInt();
        partnerName = in.readString();
        mobile = in.readString();
        orderCount = in.readInt();
        // userId is the only long in the sequence, written with writeLong; reading it as an int
        // would misalign every field after it.
        userId = in.readLong();
        provinceId = in.readInt();
        isWechatBiz = in.readInt();
        districtId = in.readInt();
        createTime = in.readString();
        inviteUid = in.readInt();
        inviteCode = in.readString();
        wechatTagStatus = in.readInt();
        presaleCount = in.readInt();
        shareProductCount = in.readInt();
        userAvatar = in.readString();
        levelId = in.readInt();
        // avtar and userAvatar are separate String fields, each with its own slot in the Parcel.
        avtar = in.readString();
        userNickName = in.readString();
    }

    /**
     * These fields are declared after the constructor but assigned there all the same, since a
     * Java constructor may use any field of its class regardless of where it appears.
     */
    private long userId;
    private int provinceId;
    private int isWechatBiz;
    private int districtId;
    private String createTime;
    private int inviteUid;
    private String inviteCode;
    private int wechatTagStatus;
    private int presaleCount;
    private int shareProductCount;
    private String userAvatar;
    private int levelId;
    private String avtar;
    private String userNickName;


    public int getSpecOfferRights() {
        return specOfferRights;
    }

    public void setSpecOfferRights(int specOfferRights) {
        this.specOfferRights = specOfferRights;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAccruedReward() {
        return accruedReward;
    }

    public void setAccruedReward(int accruedReward) {
        this.accruedReward = accruedReward;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getEstimateReward() {
        return estimateReward;
    }

    public void setEstimateReward(int estimateReward) {
        this.estimateReward = estimateReward;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApplyTime() {
        // Stored as an unparsed String, like createTime; no date handling happens here.
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getIsConcernWechat() {
        return isConcernWechat;
    }

    public void setIsConcernWechat(int isConcernWechat) {
        this.isConcernWechat = isConcernWechat;
    }

    public int getGroupbuyCount() {
        return groupbuyCount;
    }

    public void setGroupbuyCount(int groupbuyCount) {
        this.groupbuyCount = groupbuyCount;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns a long, unlike the other id fields in this class, which are all int.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getIsWechatBiz() {
        return isWechatBiz;
    }

    public void setIsWechatBiz(int isWechatBiz) {
        this.isWechatBiz = isWechatBiz;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getInviteUid() {
        return inviteUid;
    }

    public void setInviteUid(int inviteUid) {
        this.inviteUid = inviteUid;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getWechatTagStatus() {
        return wechatTagStatus;
    }

    public void setWechatTagStatus(int wechatTagStatus) {
        this.wechatTagStatus = wechatTagStatus;
    }

    public int getPresaleCount() {
        return presaleCount;
    }

    public void setPresaleCount(int presaleCount) {
        this.presaleCount = presaleCount;
    }

    public int getShareProductCount() {
        return shareProductCount;
    }

    public void setShareProductCount(int shareProductCount) {
        this.shareProductCount = shareProductCount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(specOfferRights);
        dest.writeInt(applyCount);
        dest.writeInt(cityId);
        dest.writeInt(type);
        dest.writeInt(accruedReward);
        dest.writeString(detailAddr);
        dest.writeInt(accountStatus);
        dest.writeInt(estimateReward);
        dest.writeInt(id);
        dest.writeString(applyTime);
        dest.writeInt(isConcernWechat);
        dest.writeInt(groupbuyCount);
        dest.writeString(partnerName);
        dest.writeString(mobile);
        dest.writeInt(orderCount);
        dest.writeLong(userId);
        dest.writeInt(provinceId);
        dest.writeInt(isWechatBiz);
        dest.writeInt(districtId);
        dest.writeString(createTime);
        dest.writeInt(inviteUid);
        dest.writeString(inviteCode);
        dest.writeInt(wechatTagStatus);
        dest.writeInt(presaleCount);
        dest.writeInt(shareProductCount);
        dest.writeString(userAvatar);
        dest.writeInt(levelId);
        dest.writeString(avtar);
        dest.writeString(userNickName);
    }

    /**
     * Android finds this public static field by name when rebuilding a Member from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            // The new array's slots are all null.
            return new Member[size];
        }
    };

    /**
     * These last three accessors follow the Parcelable methods but belong to the same field set,
     * and their fields are parceled like the rest.
     */
    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getAvtar() {
        return avtar;
    }

    public void setAvtar(String avtar) {
        this.avtar = avtar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
