/*
 * Parcelable record of one device picture's path, name and time. The record is written to and read
 * from a Parcel in that order. Equality and hashing both use the path alone, so collections treat
 * images with the same path as one.
 */
package com.m1248.android.vendor.activity.imageselector.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One picture on the device; two images are equal when their paths match, ignoring case.
 */
public class Image implements Parcelable {

    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one order without the
     * other would mix up the fields.
     */
    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
    }

    @Override
    public boolean equals(Object obj) {
        // A null path makes equals false, even when an image is compared with itself.
        return obj instanceof Image && path != null && path.equalsIgnoreCase(((Image) obj).path);
    }

    @Override
    public int hashCode() {
        // Lowercasing keeps the hash consistent with the case-insensitive equals: "A.jpg" and
        // "a.jpg" hash alike. A null or empty path hashes to 0.
        return TextUtils.isEmpty(path) ? 0 : path.toLowerCase().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
