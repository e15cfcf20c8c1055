/*
 * Refund record for an order item: its number, type, status, channel, fee, reason, shop, update
 * time and remark thread, passed between Android components as a Parcelable. The remarks travel as
 * a typed list of RefundRemark, so RefundRemark must stay Parcelable with a matching CREATOR.
 */
package com.m1248.android.vendor.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A refund of an order item; fee in cents.
 */
public class Refund implements Parcelable {

    private String refundNumber;
    private int type;
    private int status;
    private int refundChannal;
    /**
     * Whole cents, so 2599 stands for 25.99.
     */
    private long fee;
    private String reason;
    private String shopName;
    private String updateTime;
    private List<RefundRemark> remarkList;

    public String getRefundNumber() {
        return refundNumber;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundChannal() {
        return refundChannal;
    }

    public long getFee() {
        return fee;
    }

    public String getReason() {
        return reason;
    }

    public String getShopName() {
        return shopName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<RefundRemark> getRemarkList() {
        return remarkList;
    }

    public Refund() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering one side without the
     * other corrupts every value after the change.
     */
    protected Refund(Parcel in) {
        refundNumber = in.readString();
        type = in.readInt();
        status = in.readInt();
        refundChannal = in.readInt();
        fee = in.readLong();
        reason = in.readString();
        shopName = in.readString();
        updateTime = in.readString();
        // Rebuilds each remark through RefundRemark.CREATOR, matching writeTypedList below. A list
        // written as null reads back as null rather than empty.
        remarkList = in.createTypedArrayList(RefundRemark.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refundNumber);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(refundChannal);
        dest.writeLong(fee);
        dest.writeString(reason);
        dest.writeString(shopName);
        dest.writeString(updateTime);
        dest.writeTypedList(remarkList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Refund> CREATOR = new Creator<Refund>() {
        @Override
        public Refund createFromParcel(Parcel in) {
            return new Refund(in);
        }

        @Override
        public Refund[] newArray(int size) {
            return new Refund[size];
        }
    };
}
