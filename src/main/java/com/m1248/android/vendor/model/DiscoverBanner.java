/*
 * Holds one discover-page banner, an id and an image address, and makes it Parcelable so it can
 * pass between Android components. The Parcel constructor reads the int id and then the image
 * string, in the same order writeToParcel writes them, and CREATOR rebuilds instances from that
 * stream.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A banner on the discover page.
 */
public class DiscoverBanner implements Parcelable {

    private int id;
    private String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public DiscoverBanner() {
    }

    protected DiscoverBanner(Parcel in) {
        id = in.readInt();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscoverBanner> CREATOR = new Creator<DiscoverBanner>() {
        @Override
        public DiscoverBanner createFromParcel(Parcel in) {
            return new DiscoverBanner(in);
        }

        @Override
        public DiscoverBanner[] newArray(int size) {
            return new DiscoverBanner[size];
        }
    };
}
