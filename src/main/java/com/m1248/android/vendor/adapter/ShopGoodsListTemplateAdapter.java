/*
 * Lists the goods-list styles as preview cards. The card whose code matches the shop template's
 * product list style is marked as in use, and the user can pick any other. The constructor fixes a
 * card width from the screen. Each new holder derives its preview height from that width. Binding
 * sets the name, the preview image and the button look. Tapping the button passes that row's style
 * to the listener.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.ShopGoodsListStyle;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class ShopGoodsListTemplateAdapter extends RecyclerBaseAdapter<ShopGoodsListTemplateAdapter.ViewHolder,ShopGoodsListStyle > {
    static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder{
        @BindView(R.id.iv_preview)
        ImageView ivPreview;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.btn_use)
        TextView use;
        public ViewHolder(int type, View view){
            super(type,view);
        }
    }

    /**
     * Preview width divided by height. Dividing the width by this value, which is just under 1,
     * makes the preview slightly taller than it is wide.
     */
    private float ratio=0.98883927f;
    private int targetWidth;
    private TemplateUseListener delegate;

    public ShopGoodsListTemplateAdapter(TemplateUseListener delegate, ShopTemplate template){
        this.template=template;
        this.delegate=delegate;
        float idealSpace= InputUtils.dpToPx(16);
        // Takes half of the screen width left after 16dp, then subtracts another 16dp. For
        // example, a 1080-pixel screen where 16dp is 48 pixels gives (1080-48)/2-48 = 468.
        targetWidth = (int)((InputUtils.getScreenWidth() -idealSpace)/2-InputUtils.dpToPx(16));
    }



    /**
     * May be null. In that case no style is marked as in use.
     */
    private final ShopTemplate template;

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder=new ViewHolder(viewType,getConvertView(parent,R.layout.list_cell_shop_good_list_style));
        ViewGroup.LayoutParams layoutParams= holder.ivPreview.getLayoutParams();
        layoutParams.width=  ViewGroup.LayoutParams.MATCH_PARENT;
        // The width follows the parent, and the height comes from targetWidth. For 468 pixels,
        // (int)(468/0.98883927) gives 473.
        layoutParams.height=(int)(targetWidth/ratio);
        holder.ivPreview.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, final ShopGoodsListStyle style) {
        holder.name.setText(style.getName());
        holder.ivPreview.setImageResource(style.getImageRes());
        // Both branches set the text, background and text color, because a recycled holder still
        // carries the styling of the row it showed before.
        if(template!=null&&template.getProductListStyle()==style.getCode()){
            holder.use.setText("正在使用中");
            holder.use.setBackgroundResource(R.drawable.btn_red_round_selector);
            holder.use.setTextColor(holder.use.getResources().getColor(R.color.white));
        }else{
            holder.use.setText("使用此模板");
            holder.use.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
            holder.use.setTextColor(holder.use.getResources().getColor(R.color.text_dark));
        }
        // A new listener is set on every bind, so a tap reports the style of the current row, not
        // the row the holder was first bound to.
        holder.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(delegate!=null){
                    delegate.onTemplateUse(style);
                }
            }
        });

    }
    /**
     * Receives the style whose button was tapped. If delegate is null, taps do nothing.
     */
    public interface TemplateUseListener{
        void onTemplateUse(ShopGoodsListStyle style);
    }
}
