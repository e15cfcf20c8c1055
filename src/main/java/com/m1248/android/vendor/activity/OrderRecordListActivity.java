/*
 * Shows order records for one user id as swipeable tabs. The static launcher puts the id into the
 * intent, and init reads it back and hands it to the pager adapter. The tab layout is then tied to
 * the pager, so tab titles and selection follow the adapter's pages. The toolbar gets a search
 * icon whose click opens order-record search, but the icon is made invisible while the toolbar is
 * set up.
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
import android.widget.ImageView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.OrderRecordPagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;

public class OrderRecordListActivity extends MBaseActivity{
    private static final String KEY_UID = "key_U";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ImageView right;

    /**
     * The uid given here is the one init later passes to OrderRecordPagerAdapter.
     */
    public static void goOrderRecordList(Context context, long uid) {
        Intent intent = new Intent(context, OrderRecordListActivity.class);
        intent.putExtra(KEY_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_record_list;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }
    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        right = (ImageView) toolbar.findViewById(R.id.iv_right);
        // INVISIBLE hides the icon but keeps its space in the toolbar, and an invisible view gets
        // no touches, so the listener below stays unreachable until the icon is shown.
        right.setVisibility(View.INVISIBLE);
        right.setImageResource(R.mipmap.ic_toolbar_search_black);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.goSearchOrderRecord(OrderRecordListActivity.this);
            }
        });
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.order_list);
        // When the extra is missing this yields 0, and the adapter receives that 0 unchanged.
        long uid = getIntent().getLongExtra(KEY_UID, 0);
        mViewPager.setAdapter(new OrderRecordPagerAdapter(this,getSupportFragmentManager(), uid));
        // This has to come after setAdapter, because the tabs are built from the adapter the pager
        // already holds.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
