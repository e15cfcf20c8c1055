/*
 * A sticker attachment naming a catalog and a sticker inside it.
 */
package com.m1248.android.mall.im.session.extension;

/**
 * Sticker message: catalog and sticker name.
 */
public class StickerAttachment extends CustomAttachment {

    private String catalog;
    private String chartlet;

    /**
     * Both values are stored as given, with no check for null.
     */
    public StickerAttachment(String catalog, String chartlet) {
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }
}
