/*
 * Shop address kept as separate province, city, district and street parts with a contact, which
 * toString joins into one string.
 */
package com.m1248.android.vendor.model.address;

/**
 * A shipping address of the shop, with its contact.
 */
public class ShopAddress {

    private long id;
    private String name;
    private String province;
    private String city;
    private String district;
    private String address;
    private Consignee buyer;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Consignee getBuyer() {
        return buyer;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{province, city, district, address}) {
            if (s != null) {
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
