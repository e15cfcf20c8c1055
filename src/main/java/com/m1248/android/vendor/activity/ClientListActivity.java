/*
 * Lists the shop's clients page by page, in one of two modes chosen by the KEY_FOR_SELECT extra.
 * In browse mode the toolbar holds a search box whose trimmed text filters each page request.
 * Tapping a client there opens ClientInfoActivity for a result, and a returned KEY_UPDATE client
 * has its remark name patched into the adapter. In select mode there is no search box and the
 * title changes. Tapping a client with a mobile number returns that number under "key_data" and
 * closes the screen. The overrides supply the adapter, request, cache parsing and empty-list text
 * for SimpleBaseListClientActivity.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.ClientListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientActivity;
import com.m1248.android.vendor.model.ClientInfo;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.InputUtils;

import rx.Observable;

public class ClientListActivity extends SimpleBaseListClientActivity<GetBaseListPageResultV2<ClientInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ClientInfo>>> {

    public static final String KEY_FOR_SELECT="key_s";//用于客户选择
    private static final int REQ_DETAIL=1;//请求客户详情界面
    /**
     * Looked up only in browse mode and stays null in select mode, which is why onDestroy checks
     * it for null.
     */
    private EditText mEtSearch;
    /**
     * True when a caller wants a client picked. It chooses the toolbar layout, the title, the
     * search handling and what a tap does.
     */
    private boolean mForSelected;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    protected int getActionBarCustomView() {
        // The client-list toolbar holds the search box. Select mode uses the plain back toolbar,
        // which has none.
        return mForSelected ? R.layout.toolbar_simple_back : R.layout.toolbar_client_list;
    }

    /**
     * Clearing the box reloads the list with an empty filter. Typing text does not trigger a
     * search; that waits for the keyboard's search action or the right action button.
     */
    private TextWatcher watcher=new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (TextUtils.isEmpty(s)) {
                refresh(false);
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEtSearch != null)
            mEtSearch.removeTextChangedListener(watcher);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the value is already set if the base setup calls
        // getActionBarCustomView or initActionBar.
        mForSelected = getIntent().getBooleanExtra(KEY_FOR_SELECT, false);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (mForSelected) {
            setActionBarTitle("选择客户");
        }

    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new ClientListAdapter();
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<ClientInfo>> parseCacheData(String jsonString) {

        // Gson needs a concrete class here. The empty subclass records the full generic type in
        // its superclass, which lets Gson read the nested ClientInfo list.
        return new Gson().fromJson(jsonString,ClientListResponse.class);
    }

    static class ClientListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<ClientInfo>>{

    }


    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);

        if (!mForSelected) {

            // Only the browse-mode toolbar layout is expected to contain et_search.
            mEtSearch = (EditText) toolbar.findViewById(R.id.et_search);

            mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {

                    // The keyboard's search key runs the same path as the toolbar's right action.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        onActionRightClick(v);

                    }

                    // Returning false lets the keyboard's default handling for the action go
                    // ahead.
                    return false;
                }
            });

            mEtSearch.addTextChangedListener(watcher);

        }


    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);

        if (!mForSelected) {
            // A blank query shows a toast and returns without refreshing. To clear the filter, the
            // user empties the box, which the watcher handles.
            String search = mEtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(search)) {
                Application.showToastShort("请输入您要搜索的内容");
                return;
            }
            refresh(false);

            // The keyboard is hidden only after a real search has started.
            InputUtils.hideSoftInput(mEtSearch);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps on a row whose item is null are ignored.
        ClientInfo selected = (ClientInfo) getAdapter().getItem(position);
        if (selected != null) {
            if (mForSelected) {

                // Select mode needs a phone number, so clients without one are rejected and the
                // screen stays open.
                if (TextUtils.isEmpty(selected.getMobile())) {
                    Application.showToastShort("该客户没有提供手机号，请重新选择");
                } else {
                    Intent intent = new Intent();
                    // The mobile number is returned under the key "key_data".
                    intent.putExtra("key_data", selected.getMobile());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            } else {
                // Opened with REQ_DETAIL so onActivityResult can match the reply to this request.
                AppNavigator.goClientInfo(this, selected, REQ_DETAIL);
            }
        }
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ClientInfo>>> getRequestObservable(ApiService service, int page, int size) {

        // Select mode sends null as the search. Browse mode sends the trimmed box text, which is
        // an empty string when the box is blank.
        String search = null;
        if (!mForSelected) {
            search = mEtSearch.getText().toString().trim();
        }


        // Each page request carries the stored access token and user id, the page and size given
        // by the caller, and the search value.
        return ((ApiServiceClient) createApiService(ApiServiceClient.class))
                .getShopClientList(Application.getAccessToken(), Application.getUID(), page, size, search);

    }

    @Override
    public String getListEmpty() {
        return "暂无相关客户数据！";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ClientInfoActivity sets RESULT_OK only together with an intent that carries KEY_UPDATE.
        if (requestCode == REQ_DETAIL && resultCode == RESULT_OK) {

            // Only the remark name is patched into the adapter; the list is not reloaded.
            ClientInfo updatedClient = data.getParcelableExtra(ClientInfoActivity.KEY_UPDATE);

            ((ClientListAdapter) getAdapter()).updateMarkName(updatedClient);
        }
    }
}
