/*
 * Search screen for materials of one product. goSearch is the entry point and passes the from,
 * args and showPutaway values as extras. initActionBar wires the toolbar's input field, clear icon
 * and search text; init creates one MaterialListFragmentV2 in search mode for the product. Two
 * paths start a search: the keyboard's search action and a tap on tv_cancel. Both trim the input
 * and call tryRefresh on that fragment only when the text is non-empty. init relies on mEtInput
 * already having been set by initActionBar.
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

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.material.MaterialListFragmentV2;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.midatia.common.kit.util.InputUtils;

public class NoteSearchActivity extends MBaseActivity{

    public static final String KEY_FROM = "key_from";
    public static final String KEY_ARGS = "key_args";
    public static final String KEY_SHOWPUTAWAY = "key_showputaway";

    public static void goSearch(Context mContext,int from,GoodsDetailArgs args,boolean showPutaway){
        Intent intent = new Intent(mContext,NoteSearchActivity.class);
        intent.putExtra(KEY_FROM,from);
        intent.putExtra(KEY_ARGS,args);
        intent.putExtra(KEY_SHOWPUTAWAY,showPutaway);
        mContext.startActivity(intent);
    }
    /**
     * goSearch never puts this key, so from that entry initKeyword is null. setText treats null as
     * empty, and the cursor goes to position 0.
     */
    private static final String KEY_KEYWORD = "key_keyword";
    private ImageView mIvClearInput;
    private EditText mEtInput;
    private TextView mTvCancel;
    private MaterialListFragmentV2 mSearchFragment;

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_input;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires mWatcher, which hides the clear icon again.
                mEtInput.getText().clear();
            }
        });
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        mEtInput.setHint("搜索您想要的素材");
        // mWatcher is a field initializer, so it is already non-null when it is registered here.
        mEtInput.addTextChangedListener(mWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = mEtInput.getText().toString().trim();
                    // For blank input, a toast is shown and the keyboard is reopened so the user
                    // can type.
                    if (TextUtils.isEmpty(keyword)){
                        Application.showToastShort("搜索内容不能为空~");
                        InputUtils.showSoftInput(mEtInput);
                    }else {
                        InputUtils.hideSoftInput((View) mEtInput);
                        mSearchFragment.tryRefresh(keyword);
                    }
                    // Returning true consumes the search action in both cases; any other action
                    // returns false and gets default handling.
                    return true;
                }
                return false;
            }
        });
        mTvCancel = (TextView) toolbar.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(input)){
                    // For blank input, the hint text ("搜索您想要的素材") is shown as a toast and focus
                    // goes back to the field.
                    Application.showToastShort(mEtInput.getHint().toString());
                    mEtInput.requestFocus();
                }else {
                    mSearchFragment.tryRefresh(input);
                    InputUtils.hideSoftInput((View) mEtInput);
                }
            }
        });
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_note;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String initKeyword = getIntent().getStringExtra(KEY_KEYWORD);
        GoodsDetailArgs args = getIntent().getParcelableExtra(KEY_ARGS);
        // args must be present or getProductId throws. The fragment is kept in mSearchFragment so
        // the search handlers can call tryRefresh on it.
        mSearchFragment = MaterialListFragmentV2.instance(args.getProductId(),true);
        mEtInput.setText(initKeyword);
        mEtInput.setSelection(mEtInput.getText().toString().length());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mSearchFragment).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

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
            // The clear icon is shown only while the field has text.
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
