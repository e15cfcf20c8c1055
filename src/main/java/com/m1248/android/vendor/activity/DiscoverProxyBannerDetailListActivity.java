/*
 * Hosts SelectProxyGoodsListFragmentV2 for the banner read from key_data; all listing and add or
 * remove actions live in that fragment. The activity only sets the title and fills the container,
 * and it uses a plain MvpBasePresenter because the base class needs one.
 */
package com.m1248.android.vendor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.SelectProxyGoodsListFragmentV2;
import com.m1248.android.vendor.model.DiscoverBanner;

/**
 * Opened from a discover-page banner (key_data); lists the proxy goods of that banner, each to add to
 * or remove from my shop.
 */
public class DiscoverProxyBannerDetailListActivity extends MBaseActivity {

    public static final String KEY_DATA = "key_data";

    public static void goBannerDetail(Context context, DiscoverBanner banner) {
        Intent intent = new Intent(context, DiscoverProxyBannerDetailListActivity.class);
        intent.putExtra(KEY_DATA, banner);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // This is a generic presenter with no logic, enough for the MBaseActivity contract.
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
        setActionBarTitle("活动详情");
        DiscoverBanner banner = getIntent().getParcelableExtra(KEY_DATA);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so no duplicate is stacked. A missing banner is passed on as
        // null.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    SelectProxyGoodsListFragmentV2.instance(banner)).commit();
        }
    }
}
