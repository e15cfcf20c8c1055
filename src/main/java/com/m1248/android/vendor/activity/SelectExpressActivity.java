/*
 * Lets the user choose a courier company for a calling screen and sends the choice back as an
 * activity result. The companies come from a parcelable list in the launching intent, not from the
 * network. That list is stored in mList during init and handed to the base list screen through
 * getRequestObservable as a ready-made successful response. A tap on a row returns that company's
 * name and id. The add button opens a dialog for a typed name, which is returned with id 0. Both
 * paths go through handleSelect.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.SelectExpressAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResult;
import com.m1248.android.vendor.api.result.GetBaseListResult;
import com.m1248.android.vendor.base.SimpleBaseListActivity;
import com.m1248.android.vendor.model.Express;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;

import rx.functions.Func1;
import rx.Observable;

public class SelectExpressActivity extends SimpleBaseListActivity<GetBaseListPageResult<Express>, GetBaseListResultResponse<GetBaseListPageResult<Express>>> {
    public static final String KEY_LIST = "key_list";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_ID = "key_id";

    /**
     * Holds the companies to show. It is replaced in init by the intent list, which is null when
     * the launching intent carries no KEY_LIST extra.
     */
    private ArrayList<Express> mList = new ArrayList<>();
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_express;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * getRequestObservable reads mList, so mList is assigned before super.init. That way it is
     * already set before any loading the base init starts.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.setActionBarTitle("选择快递公司");
        mList = getIntent().getParcelableArrayListExtra(KEY_LIST);
        super.init(savedInstanceState);
    }

    /**
     * The whole list arrives at once, so paging is turned off and only one page is ever requested.
     */
    @Override
    protected boolean needLoadMore() {
        return false;
    }

    // The list comes from the intent, so it is only wrapped into a response without a request.
    @Override
    public Observable<GetBaseListResultResponse<GetBaseListPageResult<Express>>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        // The list is cast to Object and the mapping function is raw, so the emitted value is cast
        // back inside call. observeOn moves the mapping onto the computation scheduler.
        return Observable.just((Object) mList)
                .observeOn(rx.schedulers.Schedulers.computation())
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return toResponse((ArrayList<Express>) o);
                    }

                    // Nests the list the same way a server reply would be: rows inside a page, the
                    // page inside the data, and the data inside the response. is_ok is set to true
                    // so the base class treats it as a successful load. A null list becomes null
                    // rows.
                    public GetBaseListResultResponse<GetBaseListPageResult<Express>> toResponse(ArrayList<Express> list){
                        GetBaseListResultResponse<GetBaseListPageResult<Express>> response = new GetBaseListResultResponse<>();
                        GetBaseListPageResult<Express> result = new GetBaseListPageResult<>();
                        GetBaseListResult<Express> pageRows = new GetBaseListResult<>();
                        pageRows.setRows(list);
                        result.setPage(pageRows);
                        response.setData(result);
                        response.setIs_ok(true);
                        return response;
                    }
                });
    }

    @Override
    public String getListEmpty() {
        return "暂无相关物流公司信息";
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SelectExpressAdapter();
    }

    /**
     * getItem may give null for a position with no item, in which case the tap is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Express express = (Express) getAdapter().getItem(position);
        if (express != null) {
            handleSelect(express.getName(), express.getId());
        }
    }

    /**
     * The typed name is trimmed. An empty result only shows a toast and does not call dismiss. A
     * valid name hides the keyboard, dismisses the dialog, then returns the name with id 0,
     * because a typed company has no id from the list.
     */
    @OnClick(R.id.tv_add)
    void clickAdd() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_view_edittext, null);
        final EditText editText = (EditText) layout.findViewById(R.id.et_text);
        new CustomDialog.Builder(this)
                .setTitle("填写快递公司名称")
                .setView(layout)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            Application.showToastShort("请输入快递公司名称");
                        }else{
                            InputUtils.hideSoftInput((View) editText);
                            dialog.dismiss();
                            handleSelect(name, 0L);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnShowListener(new DialogInterface.OnShowListener() {
                    // Focus and the soft keyboard are requested only once the dialog is showing,
                    // so the EditText is attached when they are applied.
                    @Override
                    public void onShow(DialogInterface dialog) {
                        editText.requestFocus();
                        InputUtils.showSoftInput(editText);
                    }
                })
                .show();
    }

    /**
     * Sets RESULT_OK with KEY_ID and KEY_NAME and closes the screen. The caller reads those two
     * extras; id 0 marks a hand-typed name.
     */
    private void handleSelect(String name, long id) {
        Intent intent = new Intent();
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_NAME, name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
