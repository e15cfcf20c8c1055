/*
 * Carries one shop customer from server data and lets it travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel go through the eight fields in one shared
 * order, and CREATOR rebuilds instances from that stream. Only the remark name can change after
 * creation, through setMarkName.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer of the shop.
 */
public class ClientInfo implements Parcelable {

    private long id;
    private long userId;
    private String userName;
    private String nickName;
    private String markName;
    private String avatar;
    private String mobile;
    /**
     * Read and written as a long, and it is the last value in the Parcel order.
     */
    private long consumptionAmount;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMarkName() {
        return markName;
    }

    /**
     * This is the only setter. Because markName is written with the other fields, a remark edited
     * locally is kept when the object is parcelled.
     */
    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public long getConsumptionAmount() {
        return consumptionAmount;
    }

    public ClientInfo() {
    }

    /**
     * The field order must match writeToParcel one for one: two longs, then five strings, then a
     * long.
     */
    protected ClientInfo(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        userName = in.readString();
        nickName = in.readString();
        markName = in.readString();
        avatar = in.readString();
        mobile = in.readString();
        consumptionAmount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(markName);
        dest.writeString(avatar);
        dest.writeString(mobile);
        dest.writeLong(consumptionAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClientInfo> CREATOR = new Creator<ClientInfo>() {
        @Override
        public ClientInfo createFromParcel(Parcel in) {
            return new ClientInfo(in);
        }

        @Override
        public ClientInfo[] newArray(int size) {
            return new ClientInfo[size];
        }
    };
}
