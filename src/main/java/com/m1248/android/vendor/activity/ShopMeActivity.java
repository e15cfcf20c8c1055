/*
 * Hosts two bottom-navigation tabs in R.id.container through FragNavController: a shop detail page
 * at index 0 and a "me" page at index 1. Picking a navigation item switches the controller's tab.
 * The controller's tab callback then sets the title and shows the share icon only on the shop tab.
 * Tapping the toolbar share icon forwards to the shop detail fragment, and only while that
 * fragment is current.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.EmptyFragment;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.fragment.MeFragment;
import com.m1248.android.vendor.fragment.ShopDetailFragment;
import com.m1248.android.vendor.fragment.navi.FragNavController;

public class ShopMeActivity extends MBaseActivity implements FragNavController.TabTransactionListener, FragNavController.FragmentTransactionListener {

    @BindView(R.id.navigation)
    BottomNavigationView mNavigation;
    public static final String KEY_SHOP = "key_shop";
    private FragNavController mNavController;
    private ImageView mTopShare;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The share icon is looked up in the custom toolbar layout returned by
        // getActionBarCustomView.
        mTopShare = (ImageView) toolbar.findViewById(R.id.iv_right);
        mTopShare.setImageResource(R.mipmap.ic_toolbar_share);
        mTopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });
    }

    private void clickShare() {
        // Does nothing unless the current fragment is the shop detail page.
        Fragment fragment = mNavController.getCurrentFragment();
        if (fragment != null && fragment instanceof ShopDetailFragment) {
            ShopDetailFragment currentFragment = (ShopDetailFragment) fragment;
            currentFragment.requestShareShop();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_me;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The saved state is passed in so the controller can restore its tabs. The tab count of 2
        // matches the indices that getRootFragment builds.
        mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.container)
                .transactionListener(this)
                .rootFragmentListener(this, 2)
                .build();
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning false for an unknown item tells BottomNavigationView not to mark it as
                // selected.
                boolean success = true;
                switch (item.getItemId()) {
                    case R.id.navigation_me: {
                        // Menu items map to controller indices: "me" goes to 1 and "index" goes to
                        // 0, matching getRootFragment.
                        mNavController.switchTab(1);
                        break;
                    }
                    case R.id.navigation_index: {
                        mNavController.switchTab(0);
                        break;
                    }
                    default:
                        success = false;
                        break;
                }
                return success;
            }
        });
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain base presenter, since this screen has no presenter logic of its own.
        return new MvpBasePresenter<>();
    }

    @Override
    public Fragment getRootFragment(int index) {
        MBaseFragment fragment = null;
        switch (index) {
            case 0: {
                fragment = new ShopDetailFragment();
                break;
            }
            case 1: {
                fragment = new MeFragment();
                break;
            }
            // Any index other than 0 or 1 gets an empty fragment, so a non-null root is always
            // returned.
            default: {
                fragment = new EmptyFragment();
                break;
            }
        }
        return fragment;
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
        switch (index) {
            case 0: {
                setActionBarTitle("店铺");
                mTopShare.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                setActionBarTitle("我的");
                mTopShare.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {

    }
}
