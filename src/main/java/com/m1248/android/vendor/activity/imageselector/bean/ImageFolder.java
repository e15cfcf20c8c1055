/*
 * Describes one image folder with its name, path, cover and images, and makes two folders compare
 * equal by path alone.
 */
package com.m1248.android.vendor.activity.imageselector.bean;

import android.text.TextUtils;

import java.util.List;

public class ImageFolder {

    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        try {
            // TextUtils.equals also treats two null paths as equal.
            result = TextUtils.equals(((ImageFolder) obj).path, this.path);

        } catch (ClassCastException e) {
            e.printStackTrace();
            result = super.equals(obj);
        }

        return result;
    }

}
