/*
 * Builds the ShopDetailTemplate implementation whose CODE matches the given ShopTemplate's code,
 * passing along the shop and the compact flag. An unknown or null code falls back to
 * DefaultTemplate and shows a short toast naming the template.
 */
package com.m1248.android.vendor.activity.template;

import android.content.Context;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.template.impl.DefaultTemplate;
import com.m1248.android.vendor.activity.template.impl.FoodsTemplate;
import com.m1248.android.vendor.activity.template.impl.HotsTemplate;
import com.m1248.android.vendor.activity.template.impl.SimpleTemplate;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;

public class ShopDetailTemplateFactory {
    /**
     * Shortcut for the non-compact layout, the same as passing compact as false.
     */
    public static ShopDetailTemplate create(Context context, PartnerShop shop, ShopTemplate template){
        return create(context,shop,template,false);
    }
    public static ShopDetailTemplate create(Context context, PartnerShop shop, ShopTemplate template,boolean compact){
        ShopDetailTemplate shopDetailTemplate;
        // The constant is on the left of equals, so a null template code does not throw and
        // reaches the fallback. The template object itself must not be null.
        if(DefaultTemplate.CODE.equals(template.getTemplateCode())){
            shopDetailTemplate=new DefaultTemplate(context,shop, template, compact);
        }else if(SimpleTemplate.CODE.equals(template.getTemplateCode())){
            shopDetailTemplate=new SimpleTemplate(context,shop, template, compact);
        }else if(FoodsTemplate.CODE.equals(template.getTemplateCode())){
            shopDetailTemplate=new FoodsTemplate(context, shop, template, compact);
        }else if(HotsTemplate.CODE.equals(template.getTemplateCode())){
            shopDetailTemplate=new HotsTemplate(context, shop, template, compact);
        }else{
            // DefaultTemplate's constructor accepts any code, so it can take a template that no
            // branch matched.
            shopDetailTemplate=new DefaultTemplate(context,shop,template, compact);
            Application.showToastShort("当前APP不支持模板（"+template.getTemplateName() + ")使用默认模板显示");
        }
        return shopDetailTemplate;
    }
}
