/*
 * Holds the shop's current template and the list of system templates, and pages only over
 * systemTemplates through IPagerResult. currentTemplate plays no part in loading or emptiness, so
 * a result with a current template but a null list still reads as not loaded.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.shop.ShopTemplate;

import java.util.List;

public class GetShopTemplateListResult implements IPagerResult<ShopTemplate> {

    private ShopTemplate currentTemplate;
    private List<ShopTemplate> systemTemplates;

    public ShopTemplate getCurrentTemplate() {
        return currentTemplate;
    }

    public void setCurrentTemplate(ShopTemplate currentTemplate) {
        this.currentTemplate = currentTemplate;
    }

    public List<ShopTemplate> getSystemTemplates() {
        return systemTemplates;
    }

    public void setSystemTemplates(List<ShopTemplate> systemTemplates) {
        this.systemTemplates = systemTemplates;
    }

    @Override
    public boolean isLoaded() {
        return systemTemplates != null;
    }

    @Override
    public boolean isLoadEmpty() {
        // A list with zero entries is loaded yet empty, giving isLoaded true, isLoadEmpty true and
        // load size 0.
        return systemTemplates == null || systemTemplates.size() <= 0;
    }

    @Override
    public int getLoadPageSize() {
        return systemTemplates != null ? systemTemplates.size() : 0;
    }

    @Override
    public List<ShopTemplate> getLoadItems() {
        return systemTemplates;
    }

    @Override
    public int getPageSize() {
        // Fixed at 0, since this result carries no page size.
        return 0;
    }
}
