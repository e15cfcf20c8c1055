/*
 * Immutable pair of a category id and name; the constructor takes the name first and the id
 * second.
 */
package com.m1248.android.vendor.model.material;

/**
 * A material category.
 */
public class Category {

    private int id;
    private String name;

    public Category(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
