/*
 * Searches sold orders by keyword. init embeds an order list fragment for the order type given in
 * the intent. The toolbar field's search key and the right-hand action both lead to requestSearch.
 * requestSearch trims the text and rejects an empty query with a toast, refocusing the field and
 * showing the keyboard. Otherwise it hides the keyboard and passes the query to the fragment.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.SoldOrderListFragment;
import com.midatia.common.kit.util.InputUtils;

public class SearchSoldOrderListActivity extends MBaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_sold_order_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search;
    }

    private EditText mEtSearch;

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        mEtSearch = (EditText) actionBar.findViewById(R.id.et_search);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action id returns false.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestSearch();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onActionRightClick(View v) {
        requestSearch();
    }

    /**
     * Uses mFragment, which is assigned in init, so init must have run first. Whitespace-only
     * input such as "  " trims to empty and is rejected.
     */
    private void requestSearch() {
        String query = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            Application.showToastShort("请输入搜索内容");
            mEtSearch.requestFocus();
            InputUtils.showSoftInput(mEtSearch);
        } else {
            InputUtils.hideSoftInput((View) mEtSearch);
            //发送请求
            mFragment.requestSearchByKeyword(query);
        }
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return  new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    public static final String KEY_TYPE = "key_type";
    private SoldOrderListFragment mFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to 20 when the caller put no KEY_TYPE in the intent.
        int type = getIntent().getIntExtra(KEY_TYPE, 20);
        mFragment = SoldOrderListFragment.newInstance(type, 0, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commitAllowingStateLoss();
    }
}
