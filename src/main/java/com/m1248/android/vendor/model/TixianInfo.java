/*
 * Holds the details of a withdrawal as five display strings, including the amount, so they can be
 * passed to the screen that shows the result. The public constructor sets all five at once and
 * there are no setters, so an instance does not change after it is created. As a Parcelable, its
 * Parcel constructor and writeToParcel handle the strings in the same order (type, user, dateTime,
 * number, price), and CREATOR rebuilds instances from that stream.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a withdrawal shown after it is made.
 */
public class TixianInfo implements Parcelable {

    private String type;
    private String user;
    private String dateTime;
    private String number;
    /**
     * The amount is kept as ready-made text rather than a number, so no arithmetic is done on it
     * here.
     */
    private String price;

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public TixianInfo(String type, String user, String dateTime, String number, String price) {
        this.type = type;
        this.user = user;
        this.dateTime = dateTime;
        this.number = number;
        this.price = price;
    }

    protected TixianInfo(Parcel in) {
        type = in.readString();
        user = in.readString();
        dateTime = in.readString();
        number = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(user);
        dest.writeString(dateTime);
        dest.writeString(number);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TixianInfo> CREATOR = new Creator<TixianInfo>() {
        @Override
        public TixianInfo createFromParcel(Parcel in) {
            return new TixianInfo(in);
        }

        @Override
        public TixianInfo[] newArray(int size) {
            return new TixianInfo[size];
        }
    };
}
