/*
 * Shows a paged list of my consignment goods and keeps two extra pieces of state beside it: the
 * consignment count, shown in the title, and the current slogan. The base list class pages through
 * getRequestObservable. The presenter loads the count and the slogan separately and answers
 * through the executeOnLoad callbacks. Adapter callbacks open the settings screen or ask before
 * cancelling a consignment. onActivityResult then refreshes whatever the returning screen may have
 * changed: the list after settings, the slogan after the slogan editor.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.ConsignmentListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientActivity;
import com.m1248.android.vendor.goods.ConsignmentListPresenter;
import com.m1248.android.vendor.goods.ConsignmentListPresenterImpl;
import com.m1248.android.vendor.goods.ConsignmentListView;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * My goods that are open for consignment: paged list with per-goods reward settings and cancel,
 * the consignment count in the title and the share slogan behind the toolbar's right text.
 */
public class ConsignmentListActivity extends BaseListClientActivity<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, ConsignmentListView, ConsignmentListPresenter>
        implements ConsignmentListView, ConsignmentListAdapter.ConsignmentActionListener {

    /**
     * The request codes tell the two result-returning screens apart in onActivityResult; they only
     * need to differ from each other.
     */
    private static final int REQUEST_SETTINGS = 1;
    private static final int REQUEST_SLOGAN = 2;

    /**
     * Holds the slogan from the last loadSlogan answer and is null until the first one arrives;
     * the slogan editor is opened with this value.
     */
    private String mSlogan;

    @NonNull
    @Override
    public ConsignmentListPresenter createPresenter() {
        return new ConsignmentListPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("我的代销");
        setActionBarRight("推广语");
        // The count and the slogan load on their own, apart from the first page, so the title
        // shows no count until executeOnLoadProxyCount replaces it.
        presenter.loadProxyCount();
        presenter.loadSlogan();
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new ConsignmentListAdapter(this);
    }

    /**
     * Each page request goes through a service made with createApiService(ApiServiceClient.class)
     * and carries the signed-in user's token and uid; page and pageSize come from the base list.
     */
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        // channel 50, ptype 20 and client type 11, as for the proxy goods list.
        return createApiService(ApiServiceClient.class).getConsignmentList(page, pageSize, 50, 20, Application.getAccessToken(), Application.getUID(), 11);
    }

    @Override
    public String getListEmpty() {
        return "暂无代销商品";
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // If the slogan has not loaded yet, the editor opens with null.
        AppNavigator.goConsignmentEditSlogan(this, mSlogan, REQUEST_SLOGAN);
    }

    @Override
    public void onSetConsignment(Goods item) {
        AppNavigator.goConsignmentSettings(this, item, REQUEST_SETTINGS);
    }

    @Override
    public void onCancelConsignment(final Goods item) {
        // The negative button has no listener, so it only closes the dialog; the cancel request is
        // sent only from the positive button.
        new CustomDialog.Builder(this)
                .setMessage("确定要取消代销该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The presenter takes the goods item captured by the callback, which is
                        // why the parameter is final.
                        presenter.cancelConsignment2(item);
                    }
                }).show();
    }

    @Override
    public void executeOnLoadSlogan(String slogan) {
        mSlogan = slogan;
    }

    @Override
    public void executeOnLoadProxyCount(int proxyCount) {
        setActionBarTitle("我的代销(" + proxyCount + ")");
    }

    @Override
    public void executeOnLoadProxyCountError(String slogan) {
        // Shows the string it receives as a short toast; the title keeps its text without a count.
        Application.showToastShort(slogan);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return changes nothing on this screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SETTINGS) {
            // ConsignmentSettingsActivity returns RESULT_OK only after a successful save, so the
            // list is reloaded to show the new prices.
            refresh(false);
        } else if (requestCode == REQUEST_SLOGAN) {
            presenter.loadSlogan();
        }
    }
}
