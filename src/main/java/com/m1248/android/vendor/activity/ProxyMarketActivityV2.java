/*
 * Shows a marketplace screen with two text tabs in the toolbar, "精选好货" at position 0 and "火爆拼团" at
 * position 1, and switches the content below them. initActionBar fills the tab layout and routes
 * selections to changeTab, and init opens tab 0. Each tab's pager fragment is created on its first
 * selection. The goods fragment goes into R.id.container and the group-buy fragment into
 * R.id.container_2. After that, switching tabs only shows or hides container_2. The right action
 * button opens keyword input.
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
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.ProxyMarketGoodsPagerFragment;
import com.m1248.android.vendor.fragment.ProxyMarketGroupBuyPagerFragment;

import java.util.ArrayList;

public class ProxyMarketActivityV2 extends MBaseActivity {
    /**
     * Shown while tab 1 is active and hidden for tab 0; the goods fragment in R.id.container is
     * never removed, so this visibility flag alone decides which tab's content is shown.
     */
    @BindView(R.id.container_2)
    View container2;
    /**
     * Both fragments stay null until their tab is first chosen; a non-null value means the
     * transaction was already committed, so choosing the tab again adds nothing.
     */
    private ProxyMarketGoodsPagerFragment goodsFragment;
    private ProxyMarketGroupBuyPagerFragment grouponFragment;
    private CommonTabLayout mTabLayout;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_proxy_market;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_proxy_market_v2;
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        AppNavigator.goInputKeyword(this);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The tab layout lives inside the toolbar's custom view, so it can only be looked up here,
        // after that view has been inflated from R.layout.toolbar_proxy_market.
        mTabLayout = (CommonTabLayout) toolbar.findViewById(R.id.tab_type);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Each entity supplies only a title; both icon ids are 0.
        tabs.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "精选好货";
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
        tabs.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "火爆拼团";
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
        mTabLayout.setTabData(tabs);
        // Positions match the order in which the entities were added, so 0 is the goods tab and 1
        // the group-buy tab; reselecting the current tab does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * For example, choosing tab 1 and then tab 0 creates the group-buy fragment once and then only
     * hides container_2. Any position other than 0 or 1 is ignored.
     */
    private void changeTab(int position) {
        switch (position) {
            case 0: {
                if (goodsFragment == null) {
                    goodsFragment = new ProxyMarketGoodsPagerFragment();
                    // commitAllowingStateLoss does not throw if the activity state was already
                    // saved, but the transaction may then be lost when the state is restored.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, goodsFragment)
                            .commitAllowingStateLoss();
                }
                container2.setVisibility(View.GONE);
            }
            break;
            case 1: {
                if (grouponFragment == null) {
                    grouponFragment = new ProxyMarketGroupBuyPagerFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_2, grouponFragment)
                            .commitAllowingStateLoss();
                }
                container2.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts on the goods tab without waiting for a tab selection event.
        changeTab(0);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen has no presenter logic, so a plain base presenter satisfies the MVP base
        // class.
        return new MvpBasePresenter<>();
    }
}
