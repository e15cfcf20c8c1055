/*
 * Template component identified by an integer style, with a name and a list of TemplateImage
 * items. It is Parcelable and nests the images as a typed list, so TemplateImage must provide a
 * CREATOR.
 */
package com.m1248.android.vendor.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A component of a shop template (e.g. a banner) with its images.
 */
public class TemplateComponent implements Parcelable {

    private int style;
    private String name;
    private List<TemplateImage> list;

    public int getStyle() {
        return style;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TemplateImage> getList() {
        return list;
    }

    public void setList(List<TemplateImage> list) {
        this.list = list;
    }

    /**
     * Sets only style; name and list start as null, so getList returns null until setList is
     * called.
     */
    public TemplateComponent(int style) {
        this.style = style;
    }

    protected TemplateComponent(Parcel in) {
        style = in.readInt();
        name = in.readString();
        // Rebuilds each image with TemplateImage.CREATOR, matching writeTypedList below; a list
        // written as null reads back as null.
        list = in.createTypedArrayList(TemplateImage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(style);
        dest.writeString(name);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateComponent> CREATOR = new Creator<TemplateComponent>() {
        @Override
        public TemplateComponent createFromParcel(Parcel in) {
            return new TemplateComponent(in);
        }

        @Override
        public TemplateComponent[] newArray(int size) {
            return new TemplateComponent[size];
        }
    };
}
