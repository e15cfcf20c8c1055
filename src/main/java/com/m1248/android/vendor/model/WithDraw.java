/*
 * Holds one withdrawal record (serial number, amount, balancing type, status, creation time and
 * administrator remark) and passes it between Android components as a Parcelable. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them. CREATOR is the
 * hook the platform uses to rebuild single instances and arrays.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A withdrawal; amount in cents.
 */
public class WithDraw implements Parcelable {

    private long id;
    private String serialNumber;
    /**
     * Whole cents held in a long, so 150050 stands for 1500.50.
     */
    private long amount;
    private int balancingType;
    private int status;
    private String createTime;
    private String adminRemark;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public long getAmount() {
        return amount;
    }

    public int getBalancingType() {
        return balancingType;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAdminRemark() {
        return adminRemark;
    }

    public WithDraw() {
    }

    /**
     * Any field added to the class must be read here at the same position writeToParcel writes it;
     * otherwise every later value shifts onto the wrong field.
     */
    protected WithDraw(Parcel in) {
        id = in.readLong();
        serialNumber = in.readString();
        amount = in.readLong();
        balancingType = in.readInt();
        status = in.readInt();
        createTime = in.readString();
        adminRemark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(serialNumber);
        dest.writeLong(amount);
        dest.writeInt(balancingType);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeString(adminRemark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithDraw> CREATOR = new Creator<WithDraw>() {
        @Override
        public WithDraw createFromParcel(Parcel in) {
            return new WithDraw(in);
        }

        @Override
        public WithDraw[] newArray(int size) {
            return new WithDraw[size];
        }
    };
}
