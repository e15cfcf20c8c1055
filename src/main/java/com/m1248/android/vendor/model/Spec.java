/*
 * Models one product spec with its values. While goods are being published, it also serves as a
 * single editable row holding a value's name, price and stock. Every field has a setter, so forms
 * fill it piece by piece. toLight copies the spec id, spec name and values list into a LightSpec
 * for sending, leaving out id, name, price and stock.
 */
package com.m1248.android.vendor.model;

import java.util.List;

/**
 * A spec of a product ("Color") with its values; while publishing, one row of a spec value with its price and stock.
 */
public class Spec {

    private long id;
    private long specId;
    private String spec;
    private String name;
    private int price;
    private int stock;
    private List<SpecItem> values;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public List<SpecItem> getValues() {
        return values;
    }

    public void setValues(List<SpecItem> values) {
        this.values = values;
    }

    public LightSpec toLight() {
        // Passes the same values list, not a copy, so a later change to that list through either
        // object affects both.
        return new LightSpec(specId, spec, values);
    }
}
