/*
 * Mutable banner draft holding an image, link text, a link target type and a target id. The
 * one-argument constructor starts a draft from the image alone, leaving link null and type and
 * linkId at 0 until they are set.
 */
package com.m1248.android.vendor.model.shop;

/**
 * A banner being set up: image, link text, link target type and id.
 */
public class SetBanner {

    private String image;
    private String link;
    private int type;
    private long linkId;

    public SetBanner() {
    }

    public SetBanner(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLinkId() {
        return linkId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }
}
