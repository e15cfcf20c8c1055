/*
 * Shows product search results under a search field in the toolbar. goSearch passes a keyword,
 * init pre-fills the field with it, and init puts a list fragment built from that keyword into the
 * container. Both search paths send the trimmed text to mSearchFragment.tryRefresh. init writes to
 * mEtInput, so it relies on initActionBar having already bound the toolbar views. An empty query
 * never reaches the fragment: the keyboard search key only hides the soft input, and the
 * right-hand button shows the hint as a toast and refocuses the field.
 */
package com.m1248.android.vendor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.SelectProxyGoodsListFragmentV2;
import com.midatia.common.kit.util.InputUtils;

public class SearchProxyProductResultActivity extends MBaseActivity {

    /**
     * Intent extra key: goSearch stores the keyword under it and init reads it back.
     */
    private static final String KEY_KEYWORD = "key_keyword";
    private EditText mEtInput;
    private ImageView mIvClearInput;
    private TextView mTvCancel;
    private SelectProxyGoodsListFragmentV2 mSearchFragment;

    /**
     * A null keyword makes getStringExtra return null in init, so the field starts empty and the
     * fragment is built with null.
     */
    public static void goSearch(Context context, String keyword) {
        Intent intent = new Intent(context, SearchProxyProductResultActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_input;
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        mIvClearInput = (ImageView) actionBar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs mWatcher, which hides this icon again.
                mEtInput.getText().clear();
            }
        });

        mEtInput = (EditText) actionBar.findViewById(R.id.et_input);
        mEtInput.setHint("请输入商品关键词");
        // Attached before init calls setText, so the pre-filled keyword already makes the clear
        // icon visible.
        mEtInput.addTextChangedListener(mWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action id returns false and the
                // default handling runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming makes whitespace-only input count as empty, e.g. "  " becomes ""
                    // and only hides the keyboard.
                    String q = mEtInput.getText().toString().trim();
                    if (TextUtils.isEmpty(q)) {
                        InputUtils.hideSoftInput((View) mEtInput);
                    } else {
                        // In this branch the keyboard stays open, unlike the button path below.
                        mSearchFragment.tryRefresh(q);
                    }
                    handled = true;
                }
                return handled;
            }
        });

        mTvCancel = (TextView) actionBar.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same trimmed-query rule as the keyboard action, but an empty query
                // shows the field's hint as a toast instead of only hiding the keyboard.
                String q = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(q)) {
                    Application.showToastShort(mEtInput.getHint().toString());
                    mEtInput.requestFocus();
                } else {
                    mSearchFragment.tryRefresh(q);
                    InputUtils.hideSoftInput((View) mEtInput);
                }
            }
        });
    }

    /**
     * Runs on every edit, including setText and clear(). Both branches set the same label and IME
     * action, so only the clear icon's visibility depends on whether the text is empty.
     */
    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                mTvCancel.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                mTvCancel.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_proxy_product_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String keyword = getIntent().getStringExtra(KEY_KEYWORD);
        mEtInput.setText(keyword);
        // Puts the cursor after the pre-filled keyword, e.g. "tea" places it at index 3.
        mEtInput.setSelection(mEtInput.getText().toString().length());

        mSearchFragment = SelectProxyGoodsListFragmentV2.instance(keyword, null);
        // replace leaves only this fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after state was saved, and the change may then be lost on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mSearchFragment).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

}
