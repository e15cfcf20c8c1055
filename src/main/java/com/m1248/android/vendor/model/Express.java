/*
 * Holds an express company's id and name and makes it Parcelable. The Parcel constructor must read
 * the long id before the name string, exactly as writeToParcel writes them, because a Parcel
 * stores values by position only. CREATOR uses that constructor to rebuild instances.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An express (courier) company.
 */
public class Express implements Parcelable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Express() {
    }

    protected Express(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Express> CREATOR = new Creator<Express>() {
        @Override
        public Express createFromParcel(Parcel in) {
            return new Express(in);
        }

        @Override
        public Express[] newArray(int size) {
            return new Express[size];
        }
    };
}
