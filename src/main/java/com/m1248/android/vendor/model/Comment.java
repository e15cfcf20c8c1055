/*
 * Read-only record of a buyer's comment on a product, filled from server data and exposed through
 * getters only. The images field stays a raw string, so whatever shows the pictures must parse it
 * first.
 */
package com.m1248.android.vendor.model;

/**
 * A buyer comment on a product; images is a JSON array of urls.
 */
public class Comment {

    private String buyerUserName;
    private String createTime;
    private String thought;
    private String specInfo;
    /**
     * Kept as unparsed JSON text; getImages returns it unchanged.
     */
    private String images;
    /**
     * Stored as a float, so a fractional rating is kept.
     */
    private float score;
    private int likedCount;
    private int replyCount;

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getThought() {
        return thought;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public String getImages() {
        return images;
    }

    public float getScore() {
        return score;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public int getReplyCount() {
        return replyCount;
    }
}
