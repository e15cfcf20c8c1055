/*
 * Describes one goods category by its code and name, with a parent code and a child flag. A top
 * category can remember which second-level category was picked inside it through selectedSecond,
 * which is the only field that can change.
 */
package com.m1248.android.vendor.model;

/**
 * A goods category; a top category can hold the second-level category selected in it.
 */
public class GoodsCategory {

    private String code;
    private String parentCode;
    private String name;
    /**
     * Kept as an int rather than a boolean.
     */
    private int hasChild;
    private GoodsCategory selectedSecond;

    /**
     * Sets only the code and name. parentCode, hasChild and selectedSecond are left at their
     * default values.
     */
    public GoodsCategory(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getName() {
        return name;
    }

    public int getHasChild() {
        return hasChild;
    }

    public GoodsCategory getSelectedSecond() {
        return selectedSecond;
    }

    public void setSelectedSecond(GoodsCategory selectedSecond) {
        this.selectedSecond = selectedSecond;
    }
}
