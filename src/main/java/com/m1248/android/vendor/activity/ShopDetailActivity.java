/*
 * Hosts ShopDetailFragment in a plain fragment container under a back-button toolbar titled for
 * the shop.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.ShopDetailFragment;

/**
 * Shows one shop (id in key_id) through ShopDetailFragment, which reads the id from this intent.
 */
public class ShopDetailActivity extends MBaseActivity {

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
        // This layout supplies the R.id.container view that the fragment is placed into.
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("店铺");
        // After recreation, the fragment manager restores the existing fragment itself. Replacing
        // it here would discard that restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new ShopDetailFragment()).commit();
        }
    }
}
