/*
 * Material search screen in which a toolbar text field feeds trimmed keywords to a
 * MaterialListFragmentV2, which loads the results. initActionBar finds the toolbar views and wires
 * up typing, the keyboard search key and the search text button. init then creates the fragment
 * with the keyword from the intent, fills the field with that keyword and puts the fragment into
 * the container. Both search paths ignore input that is empty after trimming.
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
import com.m1248.android.vendor.fragment.material.MaterialListFragmentV2;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.midatia.common.kit.util.InputUtils;

public class SearchMaterialActivity extends MBaseActivity {


    /**
     * goSearch writes the starting keyword under this key and init reads it.
     */
    private static final String KEY_KEYWORD = "key_keyword";
    public static final String KEY_ARGS = "key_args";

    public static final String KEY_SHOWPUTAWAY = "key_showputaway";
    public static final String KEY_FROM = "key_from";

    private MaterialListFragmentV2 mSearchFragment;
    private ImageView mIvClearInput;
    private EditText mEtInput;
    private TextView mTvCancel;

    /**
     * Keeps the clear icon in step with the text, hidden while the field is empty and shown
     * otherwise; the label and keyboard action come out the same on both branches.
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


    /**
     * Starts the screen as a plain activity, not for a result.
     */
    public static void goSearch(Context context, String keyword) {
        Intent intent = new Intent(context, SearchMaterialActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher that initActionBar added.
        mEtInput.removeTextChangedListener(mWatcher);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which then hides this icon.
                mEtInput.getText()
                        .clear();
            }
        });
        mEtInput = (EditText) toolbar.findViewById(R.id.tv_input);
        mEtInput.setHint("搜索您想要的素材");
        mEtInput.addTextChangedListener(mWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // The search key is consumed even when the trimmed text is empty, so nothing else
                // handles it and no search runs. Input such as "  ab " is searched as "ab".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = mEtInput.getText()
                            .toString()
                            .trim();
                    if (!TextUtils.isEmpty(input)) {
                        mSearchFragment.tryRefresh(input);
                        InputUtils.hideSoftInput(mEtInput);
                    }
                    consumed = true;
                }
                return consumed;
            }
        });

        // This text view works as the search button: the watcher sets its label, and a tap either
        // searches or, on blank input, shows a toast and returns focus to the field.
        mTvCancel = (TextView) toolbar.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Application.showToastShort("搜索内容不能为空~");
                    mEtInput.requestFocus();
                } else {
                    mSearchFragment.tryRefresh(keyword);
                    InputUtils.hideSoftInput(mEtInput);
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
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing keyword extra gives null, which is passed on to both the fragment and the
        // field.
        String keyword = getIntent().getStringExtra(KEY_KEYWORD);
        GoodsDetailArgs args = (GoodsDetailArgs) getIntent().getParcelableExtra(KEY_ARGS);
        boolean showCollect =false ;


        // Both search handlers call mSearchFragment, so it must be set before any search can run.
        mSearchFragment = MaterialListFragmentV2.instance(showCollect, keyword,true);
        // mEtInput must already be assigned by initActionBar; setText also triggers the watcher.
        mEtInput.setText(keyword);
        // Moves the cursor to the end of the prefilled keyword.
        mEtInput.setSelection(mEtInput.getText().toString().length());
        InputUtils.hideSoftInput(mEtInput);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, at the cost of it not being part of that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mSearchFragment).commitAllowingStateLoss();
    }
}
