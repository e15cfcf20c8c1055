/*
 * Shows a tabbed list of orders, with the launching intent supplying a list type, a target user id
 * and a starting status. init picks the title and tab mode from the type, gives the type and uid
 * to OrderListPagerAdapter, which supplies the pages, and binds the tabs to the pager. It then
 * selects the tab that matches the status. The screen has no presenter logic of its own:
 * createPresenter returns a plain MvpBasePresenter.
 */
package com.m1248.android.vendor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.OrderListPagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;

public class OrderListActivity extends MBaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private OrderListPagerAdapter mPagerAdapter;
    private static final String INTENT_KEY_TYPE = "key_type";
    private static final String INTENT_KEY_TARGET_UID = "key_target_uid";
    private static final String INTENT_KEY_STATUS = "key_status";

    /**
     * The status chooses the starting tab, type chooses title and tab layout, and targetUid goes
     * to the pager adapter.
     */
    public static void goOrderList(Context context, int status, int type, long targetUid) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(INTENT_KEY_TYPE, type);
        intent.putExtra(INTENT_KEY_TARGET_UID, targetUid);
        intent.putExtra(INTENT_KEY_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Index 0, the first tab, is used for any type or status not matched below.
        int page = 0;
        int status = getIntent().getIntExtra(INTENT_KEY_STATUS, 0);
        // Missing extras fall back to -1 for uid and type and 0 for status; an unmatched type sets
        // no title and no tab mode here.
        long uid = getIntent().getLongExtra(INTENT_KEY_TARGET_UID, -1);
        int type = getIntent().getIntExtra(INTENT_KEY_TYPE, -1);
        switch (type) {
            case 1:
                setActionBarTitle("我的订单");
                break;
            case 2:
                setActionBarTitle("销售订单");
                break;
            case 3:
                setActionBarTitle("客户订单");
                break;
        }
        // The adapter decides the page set from type and uid, so the tab indexes chosen below must
        // match its page order.
        mPagerAdapter = new OrderListPagerAdapter(getSupportFragmentManager(), type, uid);
        mViewPager.setAdapter(mPagerAdapter);
        switch (type) {
            case 1:
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case 2:
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case 3:
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                break;
        }
        tabLayout.setupWithViewPager(mViewPager);
        // select the initial tab from the requested order status
        switch (type) {
            case 1:
                // For type 1, statuses map to tabs 1 to 5, e.g. status -10 opens index 4; type 2
                // has no mapping and always opens index 0.
                switch (status) {
                    case 10:
                        page = 1;
                        break;
                    case 20:
                        page = 2;
                        break;
                    case 30:
                        page = 3;
                        break;
                    case -10:
                        page = 4;
                        break;
                    case 40:
                        page = 5;
                        break;
                }
                break;
            case 3:
                // For type 3, statuses 30, 40 and 50 map to indexes 1, 2 and 3.
                switch (status) {
                    case 30:
                        page = 1;
                        break;
                    case 40:
                        page = 2;
                        break;
                    case 50:
                        page = 3;
                        break;
                }
                break;
        }
        mViewPager.setCurrentItem(page);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }
}
