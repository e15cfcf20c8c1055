/*
 * Value holder for one region entry with a numeric id, a display name and an abbreviation; only
 * the name has a setter.
 */
package com.m1248.android.vendor.model.address;

/**
 * A province, city or district.
 */
public class Address {

    private int id;
    private String name;
    private String abbr;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbr() {
        return abbr;
    }
}
