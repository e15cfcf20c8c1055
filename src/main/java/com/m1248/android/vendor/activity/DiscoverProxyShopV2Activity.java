/*
 * Hosts one of two fragments for a shop id, chosen by the key_material flag: the material pager,
 * or the goods store. The title follows the same flag. The two-argument goShop defaults the flag
 * to false, and getRootView exposes the container so that fragment code can anchor views to it.
 */
package com.m1248.android.vendor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.discover.DiscoverMaterialPagerFragment;
import com.m1248.android.vendor.fragment.discover.DiscoverProxyGoodsStoreFragment;

/**
 * A supplier shop (id in key_sid): its goods, group buys and group-on deals, or with key_material
 * its materials.
 */
public class DiscoverProxyShopV2Activity extends MBaseActivity {

    public static final String KEY_SID = "key_sid";
    public static final String KEY_MATERIAL = "key_material";

    public static void goShop(Context context, long shopId) {
        goShop(context, shopId, false);
    }

    /**
     * Both extras are always set, so the flag read in init always comes from the caller.
     */
    public static void goShop(Context context, long shopId, boolean material) {
        Intent intent = new Intent(context, DiscoverProxyShopV2Activity.class);
        intent.putExtra(KEY_SID, shopId);
        intent.putExtra(KEY_MATERIAL, material);
        context.startActivity(intent);
    }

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
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing shop id arrives as -1 and is passed to the fragment unchanged.
        long shopId = getIntent().getLongExtra(KEY_SID, -1);
        boolean material = getIntent().getBooleanExtra(KEY_MATERIAL, false);
        setActionBarTitle(material ? "店铺素材" : "店铺");
        // The fragment is created only on first launch; after recreation the restored fragment is
        // kept instead of being replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    material ? DiscoverMaterialPagerFragment.instance(shopId) : DiscoverProxyGoodsStoreFragment.instance(shopId)).commit();
        }
    }

    /**
     * The view that pop-ups from the goods fragment are shown over.
     */
    public View getRootView() {
        // This is the fragment container, not the window's decor view.
        return findViewById(R.id.container);
    }
}
