/*
 * Order record search screen in which a toolbar text field sends trimmed keywords to a
 * SearchOrderRecordListFragment through tryRefresh. init puts the fragment into the content view
 * without running a search, so results appear only after the user presses the keyboard search key
 * or taps the search text button. initActionBar wires up the field, its clear icon and that
 * button. The text watcher shows the clear icon only while the field has text.
 */
package com.m1248.android.vendor.activity;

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
import com.m1248.android.vendor.fragment.SearchOrderRecordListFragment;
import com.midatia.common.kit.util.InputUtils;

public class SearchOrderRecordActivity extends MBaseActivity {

    private SearchOrderRecordListFragment mSearchFragment;
    private ImageView mIvClearInput;
    private EditText mEtInput;
    private TextView mTvCancel;

    /**
     * Both branches set the same label and keyboard action; only the clear icon's visibility
     * depends on whether the field is empty.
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


    public SearchOrderRecordActivity() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_order_record;
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }


    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_input;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        // Emptying the field fires the watcher, which then hides this icon.
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.getText()
                        .clear();
            }
        });
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        mEtInput.addTextChangedListener(mWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // The search action is consumed whether or not a search runs, and blank input
                // after trimming is ignored silently.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String input = mEtInput.getText()
                            .toString()
                            .trim();
                    if (!TextUtils.isEmpty(input)) {
                        //执行搜索
                        mSearchFragment.tryRefresh(input);
                        InputUtils.hideSoftInput(mEtInput);
                    }
                    consumed = true;
                }
                return consumed;
            }
        });

        mTvCancel = (TextView) toolbar.findViewById(R.id.tv_cancel);
        // Unlike the keyboard path, this button shows a toast asking for an order number on blank
        // input and puts focus back on the field.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Application.showToastShort("请输入您要搜索的订单编号");
                    mEtInput.requestFocus();
                } else {
                    //执行搜索
                    mSearchFragment.tryRefresh(keyword);
                    InputUtils.hideSoftInput(mEtInput);
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fragment is created without a keyword. Both handlers above call tryRefresh on it, so
        // they rely on this line having run.
        mSearchFragment = SearchOrderRecordListFragment.newInstance();
        // Replacing rather than adding leaves a single fragment in content_view, and
        // commitAllowingStateLoss avoids an exception if the state is already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_view, mSearchFragment)
                .commitAllowingStateLoss();
    }
}
