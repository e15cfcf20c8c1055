/*
 * Serializable holder for one category name, readable only through its getter.
 */
package com.m1248.android.vendor.model.materialV2;

import java.io.Serializable;

/**
 * A category tag of a material.
 */
public class MaterialTag implements Serializable {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
