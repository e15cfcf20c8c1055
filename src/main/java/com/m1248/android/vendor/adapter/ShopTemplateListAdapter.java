/*
 * Shows shop templates as tall preview cards and marks the one currently in use. The constructor
 * works out one image height from the screen width, and each new holder applies it. Binding loads
 * the template's full background, and shows the marker when the template's code equals that of the
 * template given to setUsingTemplate.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class ShopTemplateListAdapter extends RecyclerBaseAdapter<ShopTemplateListAdapter.ViewHolder,ShopTemplate> {
    static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_using)
        View using;
        public ViewHolder(int type, View view) {
            super(type, view);
        }
    }

    private int height;
    /**
     * Null until setUsingTemplate is called, so every marker stays hidden until then. Rows already
     * on screen only reflect a change when they are bound again.
     */
    private ShopTemplate usingTemplate;
    public ShopTemplateListAdapter(){
        float ratio=0.5643739f;
        float dividerWidth= InputUtils.dpToPx(4);
        // Half the screen width minus 4dp, divided by the width-to-height ratio. For example, a
        // 1080-pixel screen at 3x density gives (540-12)/0.5643739 ≈ 935.5, which is truncated to
        // 935.
        height=(int)((InputUtils.getScreenWidth()/2f-dividerWidth)/ratio);
    }

    public void setUsingTemplate(ShopTemplate usingTemplate) {
        this.usingTemplate = usingTemplate;
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder=new ViewHolder(viewType,getConvertView(parent, R.layout.list_cell_shop_template));
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        // Edits the existing params in place instead of replacing them, so the image keeps the
        // positioning rules from the layout file.
        params.height=height;
        return holder;
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, ShopTemplate template) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb480x853(template.getBgFull())));
        // Matching uses the template code, not object identity, so a separately loaded copy of the
        // current template still counts as in use.
        holder.using.setVisibility(usingTemplate!=null&&template.getTemplateCode().equals(usingTemplate.getTemplateCode())? View.VISIBLE:View.GONE);
        // The click is wired with the plain adapter position, since no header offset is applied
        // here.
        notifyItemClick(holder.itemView,position);
    }
}
