/*
 * Works like GetShopTemplateListResult, but systemTemplates holds ShopTemplateCategory entries,
 * while currentTemplate is still one ShopTemplate. The paging methods count categories, so a list
 * of 2 categories gives load size 2 whatever each category contains. currentTemplate is outside
 * paging, and a null list reads as not loaded and empty, with size 0.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.model.shop.ShopTemplateCategory;

import java.util.List;

public class GetShopTemplateListResultV2 implements IPagerResult<ShopTemplateCategory> {

    private ShopTemplate currentTemplate;
    private List<ShopTemplateCategory> systemTemplates;

    public ShopTemplate getCurrentTemplate() {
        return currentTemplate;
    }

    public void setCurrentTemplate(ShopTemplate currentTemplate) {
        this.currentTemplate = currentTemplate;
    }

    public List<ShopTemplateCategory> getSystemTemplates() {
        return systemTemplates;
    }

    public void setSystemTemplates(List<ShopTemplateCategory> systemTemplates) {
        this.systemTemplates = systemTemplates;
    }

    @Override
    public boolean isLoaded() {
        return systemTemplates != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return systemTemplates == null || systemTemplates.size() <= 0;
    }

    @Override
    public int getLoadPageSize() {
        return systemTemplates != null ? systemTemplates.size() : 0;
    }

    @Override
    public List<ShopTemplateCategory> getLoadItems() {
        return systemTemplates;
    }

    @Override
    public int getPageSize() {
        // Fixed at 0, as in the other template result.
        return 0;
    }
}
