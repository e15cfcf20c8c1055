/*
 * Notice payload with a title, an image and a nested Param that holds only a product id; param may
 * be null, so check it before reading the id.
 */
package com.m1248.android.vendor.model.message;

/**
 * Payload of a notice message.
 */
public class MessageNotice {

    private String title;
    private String image;
    private Param param;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public Param getParam() {
        return param;
    }

    public static class Param {
        private int productId;

        public int getProductId() {
            return productId;
        }
    }
}
