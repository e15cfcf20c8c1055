/*
 * Shows three material lists (discover, followed shops and favorites) behind a tab strip in the
 * toolbar. Each tab has its own container; changeTab creates a tab's fragment the first time that
 * tab is chosen and after that only toggles container visibility, so fragments stay alive and keep
 * their state across switches. init opens tab 0, and the tab listener drives later switches.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.material.DiscoverMaterialFragment;
import com.m1248.android.vendor.fragment.material.FavoriteMaterialFragment;
import com.m1248.android.vendor.fragment.material.FollowMaterialShopFragment;

import java.util.ArrayList;

public class MaterialListActivity extends MBaseActivity {
    /**
     * Lives in the toolbar's custom view, so initActionBar looks it up rather than binding it with
     * the containers.
     */
    private CommonTabLayout mTabLayout;
    /**
     * One container per tab; only the one for the current tab is visible.
     */
    @BindView(R.id.container)
    View container;
    @BindView(R.id.container_2)
    View container2;
    @BindView(R.id.container_3)
    View container3;
    private DiscoverMaterialFragment discoverFragment;
    private FollowMaterialShopFragment followFragment;
    private FavoriteMaterialFragment favoriteFragment;

    @Override
    protected int getActionBarCustomView() {
        // Layout that contains the tab_type strip read in initActionBar.
        return R.layout.toolbar_material;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_material_list;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mTabLayout = (CommonTabLayout) toolbar.findViewById(R.id.tab_type);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        // Tab titles are discover, follow and favorites; both icon getters of each tab return 0.
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "发现";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "关注";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "收藏";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        mTabLayout.setTabData(tabEntities);
        // The tab position is passed straight to changeTab, so tab order must match its cases.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTab(position);
            }

            // Reselecting a tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        changeTab(0);
    }

    /**
     * Example: the first pos 1 creates FollowMaterialShopFragment in container_2, then shows
     * container_2 and hides the others; a later pos 1 skips creation. A pos outside 0 to 2 hides
     * all three.
     */
    private void changeTab(int pos) {
        switch (pos) {
            case 0:
                if (discoverFragment == null) {
                    discoverFragment = new DiscoverMaterialFragment();
                    // Does not throw if state was already saved, though the transaction may then
                    // be lost.
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, discoverFragment).commitAllowingStateLoss();
                }
                break;
            case 1:
                if (followFragment == null) {
                    followFragment = new FollowMaterialShopFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_2, followFragment).commitAllowingStateLoss();
                }
                break;
            case 2:
                if (favoriteFragment == null) {
                    favoriteFragment = new FavoriteMaterialFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_3, favoriteFragment).commitAllowingStateLoss();
                }
                break;
        }
        container.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        container2.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        container3.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }
}
