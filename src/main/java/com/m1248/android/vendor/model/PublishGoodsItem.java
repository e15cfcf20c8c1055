/*
 * Gathers everything a goods form holds before it is published. This includes the texts, price,
 * stock, category and images, the spec definition and SKU rows as strings, and the fee and stock
 * of the first row. It has no logic of its own: callers fill it through setters and read it back
 * through getters, so any check on the values happens in the callers. The id is 0 until setId is
 * called.
 */
package com.m1248.android.vendor.model;

import java.util.List;

/**
 * Goods form being published, with the first validation error found.
 */
public class PublishGoodsItem {

    private long id;
    private String title;
    private String subtitle;
    private String desc;
    /**
     * The price is a long, while firstFee is an int. Any value copied from here into firstFee must
     * fit in an int.
     */
    private long price;
    private int stock;
    private String categoryCode;
    private int startType;
    /**
     * The setter stores the list reference passed in, so later changes the caller makes to that
     * list also appear here.
     */
    private List<String> images;
    /**
     * The spec definition and the SKU rows are each held as one string. The structure inside those
     * strings is built and read by the callers.
     */
    private String specDefine;
    private String skus;
    /**
     * Nothing here keeps this flag in step with skus, so callers must set both.
     */
    private boolean hasMultiSku;
    private int firstFee;
    private int firstStock;
    /**
     * Message text for the form. It is null until setError is called.
     */
    private String error;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    public String getSkus() {
        return skus;
    }

    public void setSkus(String skus) {
        this.skus = skus;
    }

    public boolean isHasMultiSku() {
        return hasMultiSku;
    }

    public void setHasMultiSku(boolean hasMultiSku) {
        this.hasMultiSku = hasMultiSku;
    }

    public int getFirstFee() {
        return firstFee;
    }

    public void setFirstFee(int firstFee) {
        this.firstFee = firstFee;
    }

    public int getFirstStock() {
        return firstStock;
    }

    public void setFirstStock(int firstStock) {
        this.firstStock = firstStock;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setId(long id) {
        this.id = id;
    }
}
