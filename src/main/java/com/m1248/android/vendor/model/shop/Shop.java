/*
 * Minimal shop reference with id, name and logo, made Parcelable so it can be passed between
 * Android components.
 */
package com.m1248.android.vendor.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop.
 */
public class Shop implements Parcelable {

    private long id;
    private String name;
    private String logo;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public Shop() {
    }

    /**
     * Reads id, name and logo in the order writeToParcel writes them; changing one side alone
     * misaligns the values.
     */
    protected Shop(Parcel in) {
        id = in.readLong();
        name = in.readString();
        logo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Platform hook that rebuilds a Shop, or an array of them, from a Parcel.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
}
