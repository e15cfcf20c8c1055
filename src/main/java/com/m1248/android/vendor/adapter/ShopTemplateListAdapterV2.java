/*
 * Lays out shop template categories as rows, each made of a title and a container holding one cell
 * per template in that category. The constructor fixes a single image size for all cells from the
 * screen width. Binding rebuilds a row's cells from scratch and highlights the cell whose template
 * code matches the template given to setUsingTemplate. Taps on a cell go to the
 * OnTemplateClickListener passed at construction.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.model.shop.ShopTemplateCategory;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

public class ShopTemplateListAdapterV2 extends RecyclerBaseAdapter<ShopTemplateListAdapterV2.ViewHolder, ShopTemplateCategory> {

    static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.ly_container)
        LinearLayout container;

        public ViewHolder(int type, View itemView) {
            super(type, itemView);
        }
    }

    /**
     * Receives the template behind the tapped cell; with a null listener, taps do nothing.
     */
    public static interface OnTemplateClickListener {
        void onClickTemplate(ShopTemplate template);
    }

    private OnTemplateClickListener mDelegate;
    private int width;
    private int height;
    /**
     * Read only during binding, so changing it does not refresh anything; rows already on screen
     * keep their old highlight until they are bound again.
     */
    private ShopTemplate usingTemplate;

    public ShopTemplate getCurrentTemplate() {
        return usingTemplate;
    }

    public void setUsingTemplate(ShopTemplate usingTemplate) {
        this.usingTemplate = usingTemplate;
    }

    public ShopTemplateListAdapterV2(OnTemplateClickListener delegate) {
        mDelegate = delegate;
        // Cell width is the screen width minus 36dp, divided by 2.5; e.g. 1080px at 3x density
        // gives (1080 - 108) / 2.5 = 388.8, truncated to 388.
        width = (int) ((InputUtils.getScreenWidth() - InputUtils.dpToPx(36.0F)) / 2.5f);
        // Height is the width divided by 0.5643739, about 1.77 times the width; a width of 388
        // gives 687.
        height = (int) (width / 0.5643739f);
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(type, getConvertView(parent, R.layout.list_cell_shop_template_v2));
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, ShopTemplateCategory item) {
        // Holders are reused, so the old cells must be removed first or each bind would append
        // another full set.
        holder.container.removeAllViews();
        holder.name.setText(item.getName());
        for (ShopTemplate template : item.getList()) {
            View view = LayoutInflater.from(holder.container.getContext()).inflate(R.layout.list_cell_shop_template_item, null);
            SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.iv_image);
            // Changing the image's existing params in place takes effect because the cell is not
            // attached yet; it is measured only after the addView below.
            RelativeLayout.LayoutParams pm = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            pm.height = height;
            pm.width = width;
            iv.setImageURI(Uri.parse(template.getTemplateImage()));

            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            // A null usingTemplate highlights nothing; otherwise every template's code must be
            // non-null for this comparison.
            if (usingTemplate != null && template.getTemplateCode().equals(usingTemplate.getTemplateCode())) {
                tv_name.setText("正在使用中");
                tv_name.setBackgroundResource(R.drawable.template_name_using_bg);
                tv_name.setTextColor(tv_name.getResources().getColor(R.color.white));
            } else {
                tv_name.setText(template.getName());
                tv_name.setBackgroundResource(R.drawable.template_name_normal_bg);
                tv_name.setTextColor(tv_name.getResources().getColor(R.color.text_dark));
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickTemplate(template);
                    }
                }
            });
            holder.container.addView(view, lp);
        }
    }
}
