/*
 * One comment in a refund's remark thread: the author's user id, name and avatar, the comment
 * text, an images string and a creation time. It is Parcelable so that Refund can nest a list of
 * these. The constructor reads fields in the same order writeToParcel writes them.
 */
package com.m1248.android.vendor.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A remark on a refund, by the buyer or the seller.
 */
public class RefundRemark implements Parcelable {

    private long userId;
    private String name;
    private String avatar;
    private String comment;
    /**
     * All images are held in one string, which this class neither splits nor parses.
     */
    private String images;
    private String createTime;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getImages() {
        return images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public RefundRemark() {
    }

    protected RefundRemark(Parcel in) {
        userId = in.readLong();
        name = in.readString();
        avatar = in.readString();
        comment = in.readString();
        images = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(comment);
        dest.writeString(images);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refund uses this to rebuild its remark list, so renaming or removing it also breaks
     * parceling of Refund.
     */
    public static final Creator<RefundRemark> CREATOR = new Creator<RefundRemark>() {
        @Override
        public RefundRemark createFromParcel(Parcel in) {
            return new RefundRemark(in);
        }

        @Override
        public RefundRemark[] newArray(int size) {
            return new RefundRemark[size];
        }
    };
}
