/*
 * Holds one income record as plain fields with getters and setters, and lets Android pass it
 * between components by flattening it into a Parcel. writeToParcel writes the primitive and String
 * fields in a fixed sequence. CREATOR hands a Parcel to the protected constructor, which reads
 * them back in that same sequence. The four Object-typed fields are not part of that sequence, so
 * they are set only through their setters and are null on any copy rebuilt from a Parcel.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Income implements Parcelable {

    private int tenantId;
    private int stated;
    private String createTime;
    private String contributeName;
    private long partnerShopid;
    /**
     * This field is Object-typed, like districtId, partnerName and address. None of the four is
     * written to or read from the Parcel, so a copy built by CREATOR holds null here even when the
     * sender's instance held a value.
     */
    private Object partnerId;
    private String serialNumber;
    private int type;
    private int pShopProductId;
    private int commissionAmount;
    private int id;
    private Object districtId;
    private int shopId;
    private int userId;
    private int rewardAmount;
    private int orderId;
    private Object partnerName;
    private String updateTime;
    private String sellerName;
    private long buyerId;
    private String statTime;
    private Object address;
    private int sellerId;
    private int orderProductId;
    private int channel;
    private int levelIndex;
    private int isShow;
    /**
     * Sent through the Parcel as a single byte, 1 for true and 0 for false; on reading, any
     * nonzero byte counts as true.
     */
    private boolean isDetailButtonShow;

    /**
     * Leaves every field at its Java default (0, false or null) until the setters fill it.
     */
    public Income() {
    }

    /**
     * Parcel entries carry no names, so each read here must match the write at the same position
     * in writeToParcel in both order and type. Reading an int where a long was written, or
     * skipping one entry, shifts every later field and yields wrong values.
     */
    protected Income(Parcel in) {
        tenantId = in.readInt();
        stated = in.readInt();
        createTime = in.readString();
        contributeName = in.readString();
        // Written with writeLong, so it must be read as a long; partnerShopid and buyerId are the
        // only 64-bit fields in the sequence.
        partnerShopid = in.readLong();
        serialNumber = in.readString();
        type = in.readInt();
        pShopProductId = in.readInt();
        commissionAmount = in.readInt();
        id = in.readInt();
        shopId = in.readInt();
        userId = in.readInt();
        rewardAmount = in.readInt();
        orderId = in.readInt();
        updateTime = in.readString();
        sellerName = in.readString();
        buyerId = in.readLong();
        statTime = in.readString();
        sellerId = in.readInt();
        orderProductId = in.readInt();
        channel = in.readInt();
        levelIndex = in.readInt();
        isShow = in.readInt();
        isDetailButtonShow = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tenantId);
        dest.writeInt(stated);
        dest.writeString(createTime);
        dest.writeString(contributeName);
        dest.writeLong(partnerShopid);
        dest.writeString(serialNumber);
        dest.writeInt(type);
        dest.writeInt(pShopProductId);
        dest.writeInt(commissionAmount);
        dest.writeInt(id);
        dest.writeInt(shopId);
        dest.writeInt(userId);
        dest.writeInt(rewardAmount);
        dest.writeInt(orderId);
        dest.writeString(updateTime);
        dest.writeString(sellerName);
        dest.writeLong(buyerId);
        dest.writeString(statTime);
        dest.writeInt(sellerId);
        dest.writeInt(orderProductId);
        dest.writeInt(channel);
        dest.writeInt(levelIndex);
        dest.writeInt(isShow);
        dest.writeByte((byte) (isDetailButtonShow ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when it unmarshals an Income, so it must
     * keep this name and stay public and static.
     */
    public static final Creator<Income> CREATOR = new Creator<Income>() {
        @Override
        public Income createFromParcel(Parcel in) {
            return new Income(in);
        }

        @Override
        public Income[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the caller fills
            // them.
            return new Income[size];
        }
    };

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getStated() {
        return stated;
    }

    public void setStated(int stated) {
        this.stated = stated;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContributeName() {
        return contributeName;
    }

    public void setContributeName(String contributeName) {
        this.contributeName = contributeName;
    }

    public long getPartnerShopid() {
        return partnerShopid;
    }

    public void setPartnerShopid(long partnerShopid) {
        this.partnerShopid = partnerShopid;
    }

    /**
     * Never filled by the Parcel constructor, so on a received copy this returns null unless
     * setPartnerId has been called since.
     */
    public Object getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Object partnerId) {
        this.partnerId = partnerId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPShopProductId() {
        return pShopProductId;
    }

    public void setPShopProductId(int pShopProductId) {
        this.pShopProductId = pShopProductId;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Object districtId) {
        this.districtId = districtId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Object getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(Object partnerName) {
        this.partnerName = partnerName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public boolean isDetailButtonShow() {
        return isDetailButtonShow;
    }

    /**
     * Writes the isDetailButtonShow field; its getter is isDetailButtonShow rather than a
     * get-prefixed name.
     */
    public void setDetailButtonShow(boolean detailButtonShow) {
        isDetailButtonShow = detailButtonShow;
    }
}
