/*
 * Material category identified by a string code and a name; the constructor sets only those two,
 * so categoryId stays 0 unless it is filled some other way.
 */
package com.m1248.android.vendor.model.materialV2;

/**
 * A material category.
 */
public class MaterialCategory {

    private String catCode;
    private int categoryId;
    private String name;

    public MaterialCategory(String catCode, String name) {
        this.catCode = catCode;
        this.name = name;
    }

    public String getCatCode() {
        return catCode;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
