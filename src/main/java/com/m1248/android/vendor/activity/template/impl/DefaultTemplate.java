/*
 * Builds the DEFAULT shop detail layout: a screen-width banner with the shop avatar, name and
 * introduction over it, and a two-span goods list. createHeaderView inflates a new header on each
 * call and scales the avatar and name spacing from the banner height. compact hides the top bar
 * and the "all" label.
 */
package com.m1248.android.vendor.activity.template.impl;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.template.ShopDetailTemplate;
import com.m1248.android.vendor.adapter.shop.ShopDetailDefaultGoodsListAdapter;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class DefaultTemplate implements ShopDetailTemplate {

    public static final String CODE="DEFAULT";
    private final ShopTemplate template;
    private Context context;
    private PartnerShop shop;
    private boolean compact;

    /**
     * Rejects no template code, which lets the factory pass in templates it does not recognise.
     */
    public DefaultTemplate(Context context,PartnerShop shop,ShopTemplate template,boolean simple){
        if(!CODE.equals(template.getTemplateCode())){
        }
        this.template=template;
        this.context=context;
        this.shop=shop;
        this.compact=simple;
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
        return new ShopDetailDefaultGoodsListAdapter();
    }

    @Override
    public View createHeaderView() {

        // Inflated without a parent. The casts below need iv_bg, iv_avatar and tv_name to be
        // direct children of a RelativeLayout in this layout, or they throw ClassCastException.
        View headerView = LayoutInflater.from(context).inflate(R.layout.list_header_shop_detail_default,null);
        View topB=headerView.findViewById(R.id.top_b);
        View tvAll=headerView.findViewById(R.id.tv_all);

        SimpleDraweeView ivBg= (SimpleDraweeView) headerView.findViewById(R.id.iv_bg);
        SimpleDraweeView ivAvatar= (SimpleDraweeView) headerView.findViewById(R.id.iv_avatar);
        TextView tvName= (TextView) headerView.findViewById(R.id.tv_name);
        TextView tvDesc= (TextView) headerView.findViewById(R.id.tv_desc);

        RelativeLayout.LayoutParams lp;

        topB.setVisibility(compact?View.GONE:View.VISIBLE);
        tvAll.setVisibility(compact?View.GONE:View.VISIBLE);



        // The divisor equals 960/450, the shape of the banner requested below. A 1080px-wide
        // screen gives 1080/2.1333, which truncates to 506px.
        int bgHeight=(int) (InputUtils.getScreenWidth()/2.1333333333333333333f);
        lp=(RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        lp.height=bgHeight;
        ivBg.setLayoutParams(lp);

        ivBg.setImageURI(ImageUrls.banner960x450(template.getBgTop()));

        // Avatar offset and size scale with the banner: for a 506px banner it sits 50px from the
        // top and is 253px square.
        lp=(RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
        lp.topMargin=(int) (bgHeight*0.1f);
        lp.width= (int) (bgHeight*0.5f);
        lp.height=lp.width;
        ivAvatar.setLayoutParams(lp);

        lp=(RelativeLayout.LayoutParams) tvName.getLayoutParams();
        // One fifteenth of the banner height, which is 33px for a 506px banner.
        lp.topMargin= (int) (bgHeight*0.06666666666666666666666666f);

        tvName.setLayoutParams(lp);

        // A null shop leaves the avatar, name and description unset, so only the banner is loaded.
        if(shop!=null){
            ivAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(shop.getLogo())));
            tvName.setText(shop.getName());
            tvDesc.setText(shop.getIntroduce());
        }

        return headerView;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }
}
