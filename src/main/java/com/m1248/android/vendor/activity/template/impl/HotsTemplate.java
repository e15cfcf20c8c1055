/*
 * Builds the HOTS shop detail layout: a two-span goods list under a header in which the avatar is
 * centred on the lower edge of a screen-width banner, with the name and introduction beside it.
 * createHeaderView sizes each element from the banner height. compact hides the top bar, the "all"
 * label and the split row. The constructor throws IllegalArgumentException for any template code
 * other than HOTS.
 */
package com.m1248.android.vendor.activity.template.impl;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.template.ShopDetailTemplate;
import com.m1248.android.vendor.adapter.shop.ShopDetailHotsGoodsListAdapter;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class HotsTemplate implements ShopDetailTemplate {

    public static final String CODE="HOTS";
    private final ShopTemplate template;
    private Context context;
    private PartnerShop shop;
    private boolean compact;

    public HotsTemplate(Context context,PartnerShop shop,ShopTemplate template,boolean compact){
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
        // Each call creates another adapter, so callers should hold on to the one they set on the
        // list.
        return new ShopDetailHotsGoodsListAdapter();
    }

    @Override
    public View createHeaderView() {

        // The header is inflated without a parent. iv_bg, iv_avatar and tv_name must be direct
        // RelativeLayout children and tv_desc a direct LinearLayout child, or the casts below
        // fail.
        View headerView = LayoutInflater.from(context).inflate(R.layout.list_header_shop_detail_hots,null);

        View topB=headerView.findViewById(R.id.top_b);
        View tvAll=headerView.findViewById(R.id.tv_all);
        View lySplit= headerView.findViewById(R.id.ly_split);
        SimpleDraweeView ivBg= (SimpleDraweeView) headerView.findViewById(R.id.iv_bg);
        SimpleDraweeView ivAvatar= (SimpleDraweeView) headerView.findViewById(R.id.iv_avatar);
        TextView tvName= (TextView) headerView.findViewById(R.id.tv_name);
        TextView tvDesc= (TextView) headerView.findViewById(R.id.tv_desc);
        View lyDesc= headerView.findViewById(R.id.ly_desc);

        RelativeLayout.LayoutParams lp;
        LinearLayout.LayoutParams lp2;

        topB.setVisibility(compact?View.GONE:View.VISIBLE);
        tvAll.setVisibility(compact?View.GONE:View.VISIBLE);
        lySplit.setVisibility(compact?View.GONE:View.VISIBLE);

        // The banner height follows the 960x450 image shape: a 720px screen gives 720/2.1333,
        // which is 337px.
        int bgHeight=(int) (InputUtils.getScreenWidth()/2.1333333333333333333f);
        lp=(RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        lp.height=bgHeight;
        ivBg.setLayoutParams(lp);
        ivBg.setImageURI(ImageUrls.banner960x450(template.getBgTop()));

        lp=(RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
        lp.width= (int) (bgHeight*0.5f);
        lp.height=lp.width;
        // Places the avatar half over the banner: for a 337px banner the avatar is 168px square
        // with a top margin of 337 - 84 = 253.
        lp.topMargin= (int) (bgHeight-lp.height*0.5f);
        ivAvatar.setLayoutParams(lp);

        // The description row must be at least half the avatar (integer division) plus 12dp tall,
        // so the overhanging avatar never overlaps content below it.
        lyDesc.setMinimumHeight((int) (lp.height/2+InputUtils.dpToPx(12.0f)));

        lp2=(LinearLayout.LayoutParams) tvDesc.getLayoutParams();
        // Reads the avatar's margin through lp before lp is reused for tvName. The indent is the
        // avatar width plus its left margin on both sides.
        lp2.leftMargin=lp.width+lp.leftMargin*2;

        tvDesc.setLayoutParams(lp2);

        lp=(RelativeLayout.LayoutParams) tvName.getLayoutParams();
        // Copies the description's indent so the name starts in the same column.
        lp.leftMargin=lp2.leftMargin;

        tvName.setLayoutParams(lp);

        if(shop!=null){
            ivAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(shop.getLogo())));
            tvDesc.setText(shop.getIntroduce());
            tvName.setText(shop.getName());
        }

        return headerView;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }
}
