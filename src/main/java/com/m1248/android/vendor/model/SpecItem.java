package com.m1248.android.vendor.model;

/**
 * A value of a spec, e.g. "Red" of "Color".
 */
public class SpecItem {

    /**
     * SKU.getSpecName matches this id by its decimal text against a SKU spec pair.
     */
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
