/*
 * Lists orders the vendor has sold under two top-level tabs in the toolbar, with order type 20 on
 * the first tab and type 10 on the second. Each tab has its own pane holding a scrollable tab
 * strip and a ViewPager. A pane's adapter is created only the first time its tab is chosen, and
 * onTabSelect shows one pane and hides the other. The toolbar's right action opens order search
 * for whichever type is current.
 */
package com.m1248.android.vendor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.SoldOrderListPagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;

import java.util.ArrayList;

public class SoldOrderListActivity extends MBaseActivity implements OnTabSelectListener {

    /**
     * The left pane's controls belong to tab 0, type 20; the right pane's belong to tab 1, type
     * 10.
     */
    @BindView(R.id.tab_layout_left)
    TabLayout mTabLayoutLeft;
    @BindView(R.id.view_pager_left)
    ViewPager mViewPagerLeft;
    @BindView(R.id.tab_layout_right)
    TabLayout mTabLayoutRight;
    @BindView(R.id.view_pager_right)
    ViewPager mViewPagerRight;

    @BindView(R.id.ly_left)
    View left;
    @BindView(R.id.ly_right)
    View right;

    private SoldOrderListPagerAdapter mAdapterLeft;
    private SoldOrderListPagerAdapter mAdapterRight;

    /**
     * The toolbar's two-tab switcher. It is found in initActionBar, so init and onActionRightClick
     * depend on that having run first.
     */
    private CommonTabLayout mTabLayout;
    public static void goOrderList(Context context){
        context.startActivity(new Intent(context,SoldOrderListActivity.class));
    }

    /**
     * Opening this screen requires a signed-in user.
     */
    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sold_order_list;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_sold_order_list;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The tab switcher lives in the custom toolbar layout, not the content layout, so it is
        // looked up on the toolbar.
        mTabLayout =(CommonTabLayout) toolbar.findViewById(R.id.tab_type);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onActionRightClick(View view) {
        // order type: 20 for consignment orders, 10 for self-run orders
        AppNavigator.goSearchSoldOrderList((Context) this,mTabLayout.getCurrentTab()==0?20:10);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Tab order sets the positions that onTabSelect and onActionRightClick read: index 0 is
        // the consignment list and index 1 the self-run list.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabItem("代销订单"));
        tabs.add(new TabItem("自营订单"));
        mTabLayout.setTabData(tabs);
        mTabLayout.setOnTabSelectListener(this);
        mTabLayout.setCurrentTab(0);
        // The switcher's current tab is set directly here, and onTabSelect is then called
        // explicitly so the first pane is built and shown.
        onTabSelect(mTabLayout.getCurrentTab());
    }

    @Override
    public void onTabSelect(int position) {
        // Positions other than 0 and 1 leave both panes unchanged.
        switch (position){
            case 0:
                initLeftIfNeed();
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.GONE);
                break;
            case 1:
                initRightIfNeed();
                left.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Text-only tab entry; both icon getters return 0.
     */
    class TabItem implements CustomTabEntity{

        private String title;

        TabItem(String title){
            this.title=title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    /**
     * Builds the type-20 pager and links its tab strip only once. Later selections of this tab
     * just make the pane visible again.
     */
    private void initLeftIfNeed(){
        if(mAdapterLeft ==null){
            // Both adapters are created with the same support fragment manager, each for its own
            // order type.
            mAdapterLeft = new SoldOrderListPagerAdapter(getSupportFragmentManager(),20);
            mViewPagerLeft.setAdapter(mAdapterLeft);
            mTabLayoutLeft.setupWithViewPager(mViewPagerLeft);
            mTabLayoutLeft.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    private void initRightIfNeed(){
        if(mAdapterRight==null){
            mAdapterRight = new SoldOrderListPagerAdapter(getSupportFragmentManager(),10);
            mViewPagerRight.setAdapter(mAdapterRight);
            mTabLayoutRight.setupWithViewPager(mViewPagerRight);
            mTabLayoutRight.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The screen has no presenter logic of its own, so it returns an empty base presenter.
        return new MvpBasePresenter<>();
    }
}
