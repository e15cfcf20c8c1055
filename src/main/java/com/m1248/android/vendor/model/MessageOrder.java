package com.m1248.android.vendor.model;

/**
 * Payload of an order message: its title, text and the order's serial number.
 */
public class MessageOrder {

    private String title;
    private String content;
    private String serialNumber;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
