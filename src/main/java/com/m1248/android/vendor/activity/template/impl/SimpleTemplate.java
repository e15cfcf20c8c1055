/*
 * Builds the SIMPLE shop detail layout: a header holding only a screen-width banner, plus a
 * single-span goods list. The constructor throws IllegalArgumentException unless the template code
 * is SIMPLE. compact hides the top bar and the "all" label.
 */
package com.m1248.android.vendor.activity.template.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.template.ShopDetailTemplate;
import com.m1248.android.vendor.adapter.shop.ShopDetailSimpleGoodsListAdapter;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class SimpleTemplate implements ShopDetailTemplate {

    public static final String CODE="SIMPLE";
    private final ShopTemplate template;
    private Context context;
    private PartnerShop shop;
    private boolean compact;

    public SimpleTemplate(Context context,PartnerShop shop,ShopTemplate template,boolean compact){
        if(!CODE.equals(template.getTemplateCode())){
            throw new IllegalArgumentException("you must provide a DEFAULT template!");
        }
        this.template=template;
        this.context=context;
        this.shop=shop;
        this.compact=compact;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public ShopTemplate getTemplate() {
        return template;
    }

    @Override
    public RecyclerBaseAdapter getAdapter() {
        // Creates a new adapter per call, so keep the instance that is attached to the list.
        return new ShopDetailSimpleGoodsListAdapter();
    }

    @Override
    public View createHeaderView() {

        // Inflated with no parent. iv_bg must be a direct child of a RelativeLayout in this layout
        // for the cast below to succeed.
        View headerView = LayoutInflater.from(context).inflate(R.layout.list_header_shop_detail_simple,null);
        View topB=headerView.findViewById(R.id.top_b);
        View tvAll=headerView.findViewById(R.id.tv_all);

        topB.setVisibility(compact?View.GONE:View.VISIBLE);
        tvAll.setVisibility(compact?View.GONE:View.VISIBLE);

        SimpleDraweeView ivBg= (SimpleDraweeView) headerView.findViewById(R.id.iv_bg);

        // Keeps the 960x450 banner shape: a 1080px-wide screen gives a 506px-tall banner.
        int bgHeight=(int) (InputUtils.getScreenWidth()/2.1333333333333333333f);

        RelativeLayout.LayoutParams lp;
        lp=(RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        lp.height=bgHeight;
        ivBg.setLayoutParams(lp);

        //设置背景图片
        ivBg.setImageURI(ImageUrls.banner960x450(template.getBgTop()));

        return headerView;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
