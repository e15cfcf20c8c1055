/*
 * Summarises one shop's conversation: the shop's ids, name and logo, the unread count and the
 * latest Message. It is Parcelable and nests a Message, which is written with writeParcelable and
 * read back with readParcelable. The Parcel constructor and writeToParcel share one field order,
 * and CREATOR rebuilds instances from it.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.m1248.android.vendor.model.message.Message;

/**
 * Messages from one shop: the shop and its latest message.
 */
public class ShopMessage implements Parcelable {

    private long id;
    private long sourceId;
    private long userId;
    private String name;
    private String logo;
    private int unreadCount;
    private Message message;

    public long getId() {
        return id;
    }

    public long getSourceId() {
        return sourceId;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public Message getMessage() {
        return message;
    }

    public ShopMessage() {
    }

    protected ShopMessage(Parcel in) {
        // Three longs, two strings and an int are read before the nested message, in the same
        // order writeToParcel writes them.
        id = in.readLong();
        sourceId = in.readLong();
        userId = in.readLong();
        name = in.readString();
        logo = in.readString();
        unreadCount = in.readInt();
        // Message's own class loader is passed so the nested Parcelable's class can be found when
        // reading. A null message is written and read back as null.
        message = in.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(sourceId);
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(unreadCount);
        // This must stay last to match the read order in the Parcel constructor. The same flags
        // are passed on to the nested Message.
        dest.writeParcelable(message, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopMessage> CREATOR = new Creator<ShopMessage>() {
        @Override
        public ShopMessage createFromParcel(Parcel in) {
            return new ShopMessage(in);
        }

        @Override
        public ShopMessage[] newArray(int size) {
            return new ShopMessage[size];
        }
    };
}
