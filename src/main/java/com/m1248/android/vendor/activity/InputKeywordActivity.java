/*
 * Lets the user enter a product keyword and lists past searches as tappable chips. The toolbar's
 * EditText, clear icon and search label are looked up and wired in initActionBar; the history area
 * and clear button are bound by ButterKnife. The IME search action and the label open
 * SearchProxyProductResultActivity only for a non-empty trimmed keyword. A history chip passes its
 * stored keyword directly. SearchHistoryPresenter reloads history on each onResume and clears it
 * from tv_clear. It reports back through executeOnLoadHistory and executeOnDeleteSuccess, which
 * rebuild or empty the FlexboxLayout and show or hide the clear button.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.SelectProxyGoodsListFragmentV2;
import com.m1248.android.vendor.model.SearchHistory;
import com.m1248.android.vendor.search.SearchHistoryPresenter;
import com.m1248.android.vendor.search.SearchHistoryPresenterImpl;
import com.m1248.android.vendor.search.SearchHistoryView;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

public class InputKeywordActivity extends MBaseActivity<SearchHistoryView, SearchHistoryPresenter> implements SearchHistoryView {

    /**
     * Looked up from the toolbar in initActionBar rather than bound, so these stay null until that
     * method assigns them. mWatcher dereferences mTvCancel and mIvClearInput.
     */
    private EditText mEtInput;
    private ImageView mIvClearInput;
    private TextView mTvCancel;
    @BindView(R.id.history_container)
    FlexboxLayout hisotryContainer;
    private SelectProxyGoodsListFragmentV2 mSearchFragment;
    @BindView(R.id.tv_clear)
    TextView delete;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_input;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in init, refreshes the chips each time the activity
        // comes back to the foreground, for example returning from the result screen.
        presenter.loadSearchHistory();
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the Editable fires mWatcher with empty text, which hides this icon
                // again.
                mEtInput.getText().clear();
            }
        });
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        mEtInput.setHint("请输入商品关键词");
        mEtInput.addTextChangedListener(mWatcher);
        // Turns the keyboard's action key into a search key, so the listener below receives
        // IME_ACTION_SEARCH.
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = mEtInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        SearchProxyProductResultActivity.goSearch(InputKeywordActivity.this, content);
                        InputUtils.hideSoftInput((View) mEtInput);
                    }
                    // The search action counts as handled even when the trimmed text is empty, so
                    // an empty query simply does nothing.
                    handled = true;
                }
                return handled;
            }
        });
        mTvCancel = (TextView) toolbar.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtInput.getText().toString().trim();
                // Empty input shows the hint as a toast and refocuses the field instead of
                // searching. For example, three spaces trim to "" and take this branch.
                if (TextUtils.isEmpty(content)) {
                    Application.showToastShort(mEtInput.getHint().toString());
                    mEtInput.requestFocus();
                } else {
                    SearchProxyProductResultActivity.goSearch(InputKeywordActivity.this, content);
                    InputUtils.hideSoftInput((View) mEtInput);
                }
            }
        });
    }

    @OnClick(R.id.tv_clear)
    void clickDelete() {
        // Only asks the presenter; the chips are removed when it calls executeOnDeleteSuccess.
        presenter.clearSearchHistory();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_input_keyword;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refresh(false);
    }

    @Override
    protected void requestData(int pageNumber, boolean isRefresh, boolean isLoadMore) {
        super.requestData(pageNumber, isRefresh, isLoadMore);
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
            // The clear icon is visible only while the field holds text.
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    @NonNull
    public SearchHistoryPresenter createPresenter() {
        return new SearchHistoryPresenterImpl();
    }

    @Override
    public void executeOnDeleteSuccess() {
        hisotryContainer.removeAllViews();
        delete.setVisibility(View.GONE);
    }

    @Override
    public void executeOnLoadHistory(List<SearchHistory> histories) {
        // A null or empty list takes the else branch, which removes all chips and hides the clear
        // button.
        if (histories != null && histories.size() > 0) {
            // Old chips are removed before new ones are added, so the reload on each resume does
            // not duplicate them.
            hisotryContainer.removeAllViews();
            // history is final, so each chip's click listener captures its own entry's keyword.
            for (final SearchHistory history : histories) {
                // Inflating with a null parent drops the item root's own layout attributes. The
                // FlexboxLayout.LayoutParams built below supply wrap-content sizing instead.
                View view = LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
                ((TextView) view.findViewById(R.id.tv_text)).setText(history.getKeyword());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchProxyProductResultActivity.goSearch(InputKeywordActivity.this, history.getKeyword());
                    }
                });
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // dpToPx converts 8 dp of bottom margin to pixels and the cast truncates. At
                // density 1.5 this gives 12 px between wrapped rows.
                params.bottomMargin = (int) InputUtils.dpToPx(8.0f);
                hisotryContainer.addView(view, params);
            }
            delete.setVisibility(View.VISIBLE);
        } else {
            hisotryContainer.removeAllViews();
            delete.setVisibility(View.GONE);
        }
    }
}
