package com.m1248.android.vendor.model.materialV2;

/**
 * A category tag of a material.
 */
public class MaterialTag {

    /**
     * Read-only; categoryName stays null unless filled by reflection.
     */
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
