/*
 * Builds a fixed list of five goods-list styles and shows them in a two-column grid. Each style
 * has a code, a name and a preview image. The adapter receives this activity as its listener
 * together with the template from the intent. When the user picks a style, the adapter calls
 * onTemplateUse, which returns the code and closes the screen.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.ShopGoodsListTemplateAdapter;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.ShopGoodsListStyle;
import com.m1248.android.vendor.model.shop.ShopTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the shop pick how its goods list is laid out. The template in key_data marks the style in
 * use; the chosen style code goes back under key_data in an OK result.
 */
public class ShopGoodsListTemplateListActivity extends MBaseActivity implements ShopGoodsListTemplateAdapter.TemplateUseListener {

    public static final String KEY_DATA = "key_data";

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_goods_list_template_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商品列表样式");
        // Can be null if the caller put no template in the intent. It is passed to the adapter as
        // it is.
        ShopTemplate template = getIntent().getParcelableExtra(KEY_DATA);
        ShopGoodsListTemplateAdapter adapter = new ShopGoodsListTemplateAdapter(this, template);
        // The codes and names are the ones the template screen shows for productListStyle.
        List<ShopGoodsListStyle> styles = new ArrayList<>();
        // Codes step by 10, from 10 to 50. All five styles share one preview drawable.
        styles.add(new ShopGoodsListStyle(10, "瀑布流", R.drawable.bg_goods_list_style_preview));
        styles.add(new ShopGoodsListStyle(20, "明细列表", R.drawable.bg_goods_list_style_preview));
        styles.add(new ShopGoodsListStyle(30, "大图列表", R.drawable.bg_goods_list_style_preview));
        styles.add(new ShopGoodsListStyle(40, "双列小图", R.drawable.bg_goods_list_style_preview));
        styles.add(new ShopGoodsListStyle(50, "文图列表", R.drawable.bg_goods_list_style_preview));
        adapter.addData(styles);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two columns, so five styles fill three rows and the last row holds one style.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTemplateUse(ShopGoodsListStyle style) {
        Intent data = new Intent();
        // Only the style's code is returned; the style object and the template are not.
        data.putExtra(KEY_DATA, style.getCode());
        setResult(RESULT_OK, data);
        // Finishing right after setResult delivers RESULT_OK and this intent to the caller's
        // onActivityResult.
        finish();
    }
}
