/*
 * Describes one image entry in a template: name, image URL, a URL, a title and a link target given
 * as a long id, an int code and a URL. It is a Parcelable, and writeToParcel and the Parcel
 * constructor share one field sequence that must stay identical.
 */
package com.m1248.android.vendor.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateImage implements Parcelable {

    private String name;
    private String imageUrl;
    private String url;
    private String title;
    /**
     * The three link fields are stored side by side; the class does not choose which one applies.
     */
    private long linkTargetId;
    private int linkTarget;
    private String linkTargetUrl;

    public TemplateImage() {
    }

    /**
     * Reads in the same sequence writeToParcel writes. linkTargetId must stay readLong and
     * linkTarget readInt, or the reads that follow are misaligned.
     */
    protected TemplateImage(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        url = in.readString();
        title = in.readString();
        linkTargetId = in.readLong();
        linkTarget = in.readInt();
        linkTargetUrl = in.readString();
    }

    public static final Creator<TemplateImage> CREATOR = new Creator<TemplateImage>() {
        @Override
        public TemplateImage createFromParcel(Parcel in) {
            return new TemplateImage(in);
        }

        @Override
        public TemplateImage[] newArray(int size) {
            return new TemplateImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeString(title);
        // The long then int widths here must match the readLong and readInt calls in the Parcel
        // constructor.
        dest.writeLong(linkTargetId);
        dest.writeInt(linkTarget);
        dest.writeString(linkTargetUrl);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLinkTargetId() {
        return linkTargetId;
    }

    public void setLinkTargetId(long linkTargetId) {
        this.linkTargetId = linkTargetId;
    }

    public int getLinkTarget() {
        return linkTarget;
    }

    public void setLinkTarget(int linkTarget) {
        this.linkTarget = linkTarget;
    }

    public String getLinkTargetUrl() {
        return linkTargetUrl;
    }

    public void setLinkTargetUrl(String linkTargetUrl) {
        this.linkTargetUrl = linkTargetUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
