/*
 * Contract for one layout variant of the shop detail page. Each implementation pairs a template
 * code and metadata with its goods-list adapter, its header view and its span count.
 */
package com.m1248.android.vendor.activity.template;

import android.view.View;

import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.midatia.common.base.RecyclerBaseAdapter;

public interface ShopDetailTemplate {
    /**
     * 模板代号，唯一代表一个模板。
     */
    public String getCode();
    /**
     * 获取模板元数据
     */
    public ShopTemplate getTemplate();
    /**
     * 获取物品列表适配器
     */
    public RecyclerBaseAdapter getAdapter();
    /**
     * 创建HeaderView
     */
    public View createHeaderView();

    public int getSpanCount();
}
