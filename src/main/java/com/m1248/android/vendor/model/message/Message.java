/*
 * Message record that keeps its body as a raw JSON string and decodes it on demand into a typed
 * payload. toMessageOrder and toMessageNotice share one generic parser that never returns null.
 * The static templateCode2Type maps a code to a category number. As a Parcelable, the class reads
 * its fields in the same order writeToParcel writes them.
 */
package com.m1248.android.vendor.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.m1248.android.vendor.model.MessageOrder;

/**
 * A message sent to the user. content holds the JSON payload of the message template.
 */
public class Message implements Parcelable {

    private long id;
    private int templateCode;
    private int status;
    private String sendTime;
    private String content;

    public long getId() {
        return id;
    }

    public int getTemplateCode() {
        return templateCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSendTime() {
        return sendTime;
    }

    /**
     * Category of a template code: 202xxx are order messages (2020), 301001 and 501001 notices
     * (3010), other 301xxx system messages (9910); -1 when unknown.
     */
    public static int templateCode2Type(String templateCode) {
        int code;
        try {
            // Trimming lets " 202001 " parse. A null or non-numeric code throws, and the catch
            // below turns that into -1.
            code = Integer.parseInt(templateCode.trim());
        } catch (Exception e) {
            return -1;
        }
        // Integer division drops the last three digits: 202015 / 1000 = 202, so every code from
        // 202000 to 202999 maps to 2020.
        if (code / 1000 == 202) {
            return 2020;
        }
        // This test must run before the 301 range test, because 301001 / 1000 = 301 would
        // otherwise return 9910.
        if (code == 301001 || code == 501001) {
            return 3010;
        }
        if (code / 1000 == 301) {
            return 9910;
        }
        return -1;
    }

    public MessageOrder toMessageOrder() {
        return parse(MessageOrder.class);
    }

    public MessageNotice toMessageNotice() {
        return parse(MessageNotice.class);
    }

    /**
     * Decodes content into clazz with a new Gson instance. A parse exception is only printed, and
     * a null result falls back to a fresh instance from the no-argument constructor, so callers
     * get an empty object instead of null. Only a class that cannot be built that way ends in
     * IllegalStateException.
     */
    private <T> T parse(Class<T> clazz) {
        T t = null;
        try {
            t = new Gson().fromJson(content, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (t == null) {
            try {
                t = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return t;
    }

    public Message() {
    }

    protected Message(Parcel in) {
        id = in.readLong();
        templateCode = in.readInt();
        status = in.readInt();
        sendTime = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(templateCode);
        dest.writeInt(status);
        dest.writeString(sendTime);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
