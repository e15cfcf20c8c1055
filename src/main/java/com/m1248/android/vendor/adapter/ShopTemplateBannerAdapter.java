/*
 * Shows template images as a banner, with one inflated view per page. Each page loads its image
 * from a URL and reports any tap to the listener without saying which page was tapped.
 * getItemPosition returns POSITION_NONE, so after setData and a change notification the pager
 * rebuilds its pages instead of reusing the old ones.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.shop.TemplateImage;

import java.util.ArrayList;
import java.util.List;

public class ShopTemplateBannerAdapter extends PagerAdapter {
    /**
     * The constructor and setData both store the list they are given directly. Later changes to
     * that list therefore affect what the pager shows.
     */
    private List<TemplateImage> datas=new ArrayList<>();
    public ShopTemplateBannerAdapter(ChooseListener delegate,List<TemplateImage> images) {
        datas=images;
        this.delegate=delegate;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its own root view, which instantiateItem returns as the key.
        return view ==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent and then added to the container below, because instantiateItem
        // must attach the page itself.
        RelativeLayout layout= (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.list_pager_ad,null);
        ImageView image = (ImageView) layout.findViewById(R.id.iv_image);
        image.setImageURI(Uri.parse(datas.get(position).getImageUrl()));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(delegate!=null){
                    delegate.onChoose();
                }
            }
        });
        container.addView(layout);
        return layout;
    }
    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes notifyDataSetChanged destroy and recreate all pages.
        return POSITION_NONE;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout)object);
    }
    private ChooseListener delegate;
    /**
     * The pager only picks up the new list after notifyDataSetChanged is called.
     */
    public void setData(List<TemplateImage> images){
        this.datas=images;
    }
    public interface ChooseListener{
        void onChoose();
    }
}
