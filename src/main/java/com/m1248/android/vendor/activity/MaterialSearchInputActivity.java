/*
 * Lets the user type a material search keyword and shows the list of past search records under the
 * toolbar input. A keyword reaches handleKeyword from the keyboard search action, from the toolbar
 * button or from a tapped record. Each path hides the keyboard, opens SearchMaterialActivity and
 * sets mRefreshWhenResume, so onResume reloads the records when the user comes back. The records
 * come from one unpaged request in getRequestObservable. Clearing goes through a confirmation
 * dialog to the presenter, which calls back executeOnClearAll to empty the adapter and reload.
 */
package com.m1248.android.vendor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.SearchMaterialRecordAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetSearchMaterialRecordResult;
import com.m1248.android.vendor.base.BaseListClientActivity;
import com.m1248.android.vendor.materialcategory.SearchRecordPresenter;
import com.m1248.android.vendor.materialcategory.SearchRecordPresenterImpl;
import com.m1248.android.vendor.materialcategory.SearchRecordView;
import com.m1248.android.vendor.model.materialV2.MaterialSearchRecord;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

import rx.Observable;

public class MaterialSearchInputActivity extends BaseListClientActivity<GetSearchMaterialRecordResult,
        GetBaseListResultClientResponse<GetSearchMaterialRecordResult>,
        SearchRecordView,
        SearchRecordPresenter>
        implements SearchMaterialRecordAdapter.ClearClickListener,
        SearchRecordView {

    /**
     * Shown only while the input holds text; tapping it empties the input, and that change reaches
     * mWatcher, which hides the icon again.
     */
    private ImageView mIvClearInput;
    private TextView mTvCancel;
    private EditText mEtInput;
    /**
     * Set by handleKeyword just before the result screen opens and consumed once in onResume, so
     * the record list reloads after a search started here and not on every resume.
     */
    private boolean mRefreshWhenResume;

    public static void goSearch(Context context) {
        context.startActivity(new Intent(context, MaterialSearchInputActivity.class));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refreshing so later resumes without a new search do not
        // reload again. The first argument is true only when the adapter holds no rows: with 0
        // records the call is tryToRefresh(true, false).
        if (mRefreshWhenResume) {
            mRefreshWhenResume = false;
            tryToRefresh(getAdapter().getDataCount() <= 0, false);
        }
    }

    @NonNull
    @Override
    public SearchRecordPresenter createPresenter() {
        return new SearchRecordPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_input;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // All input views are looked up in the toolbar passed in here, not in the activity
        // content.
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.getText().clear();
            }
        });
        // The clear button's listener reads mEtInput only when tapped, so it may be registered
        // before mEtInput is assigned.
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        mEtInput.setHint("搜索您想要的素材");
        mEtInput.addTextChangedListener(mWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false so
                // default handling still runs. The keyword is trimmed, so input of only spaces
                // counts as empty: a toast is shown and the keyboard stays up instead of a search
                // starting.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtInput.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        Application.showToastShort("搜索内容不能为空~");
                        InputUtils.showSoftInput(mEtInput);
                    } else {
                        InputUtils.hideSoftInput(mEtInput);
                        handleKeyword(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        mTvCancel = (TextView) toolbar.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar button is a second search trigger with the same empty check as the
                // keyboard action; on empty input it refocuses the field rather than showing the
                // keyboard.
                String keyword = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Application.showToastShort("搜索内容不能为空~");
                    mEtInput.requestFocus();
                } else {
                    handleKeyword(keyword);
                    InputUtils.hideSoftInput(mEtInput);
                }
            }
        });
    }

    /**
     * Shared exit for all three search triggers; the flag is set before the next screen starts so
     * onResume sees it on return. Hiding the keyboard here covers the record-tap path, which has
     * no hide call of its own.
     */
    private void handleKeyword(String keyword) {
        mRefreshWhenResume = true;
        InputUtils.hideSoftInput(mEtInput);
        SearchMaterialActivity.goSearch(this, keyword);
    }

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the clear icon's visibility depends on the text, and the check is on the
            // untrimmed text, so a field holding only spaces still shows the icon.
            boolean isEmpty = TextUtils.isEmpty(s);
            if (isEmpty) {
                mTvCancel.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                mTvCancel.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            mIvClearInput.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public Observable<GetBaseListResultClientResponse<GetSearchMaterialRecordResult>> getRequestObservable(ApiService apiService,
                                                                                                 int page,
                                                                                                 int pageSize) {
        // page and pageSize are not used: one request returns the whole record list, which matches
        // needLoadMore returning false.
        return createApiService(
                ApiServiceClient.class).getSearchMaterialRecord(
                11,
                Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return "找找看有没有您想要的~";
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SearchMaterialRecordAdapter(this);
    }

    @Override
    protected boolean needLoadMore() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped record's stored keyword goes through handleKeyword, so the record list also
        // reloads when the user returns.
        super.onItemClick(parent, view, position, id);
        MaterialSearchRecord r = (MaterialSearchRecord) getAdapter().getItem(position);
        if (r != null) {
            handleKeyword(r.getKeyword());
        }
    }

    @Override
    public void onClickClear() {
        // Records are cleared only after the user confirms; the presenter reports completion
        // through executeOnClearAll.
        new CustomDialog.Builder(this)
                .setMessage("确定要清空搜索记录吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.clearAllRecords();
                    }
                }).show();
    }

    @Override
    public void executeOnClearAll() {
        // The adapter is emptied locally first so the list shows empty at once, then a refresh
        // reloads from the server with both flags true.
        getAdapter().clear();
        tryToRefresh(true, true);
    }
}
