/*
 * Shows a paged list of wholesale products for the current user, fetched through ApiServiceClient
 * and cached under a user-specific key. A deposit value read from each page response becomes the
 * adapter's selected position. getGenerateUIData stores it in a field, and executeOnLoadData
 * pushes it into the adapter before the base class updates the list. Tapping a row opens one of
 * two product detail screens, depending on which SKU data the item carries.
 */
package com.m1248.android.vendor.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.main.WholesaleProductListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.m1248.android.vendor.model.wholesale.WholesaleProduct;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class WholesaleProductListFragment extends SimpleBaseListClientFragment<GetBaseListPageResultV2<WholesaleProduct>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>> {
    /**
     * Null until generateAdapter runs, which is why setDeposit checks it first.
     */
    private WholesaleProductListAdapter mAdapter;
    /**
     * Deposit from the latest page or from a caller, used as the selected position. It defaults to
     * 0.
     */
    private int deposit;
    /**
     * Takes no parameters, so the arguments bundle is empty.
     */
    public static WholesaleProductListFragment newInstance() {
        WholesaleProductListFragment fragment = new WholesaleProductListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>> parseCacheData(String data) {
        // Deserialises into the concrete WholesaleProductPageResponse so Gson sees the full
        // generic type of the page and its items.
        return new Gson().fromJson(data,WholesaleProductPageResponse.class);
    }

    /**
     * Applies the value immediately when the adapter exists. Otherwise generateAdapter picks up
     * the stored value later.
     */
    public void setDeposit(int deposit){
        this.deposit = deposit;
        if(mAdapter!=null){
            mAdapter.setSelectedPosition(deposit);
        }
    }
    @Override
    public IPagerResult getGenerateUIData(GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>> pageOriginData) {
        // Each page response overwrites deposit before the base class builds the UI data. This
        // runs off the main thread, so executeOnLoadData pushes it into the adapter.
        deposit = pageOriginData.getData().getDeposit();
        return super.getGenerateUIData(pageOriginData);
    }

    @Override
    public void executeOnLoadData(int pageNumber, IPagerResult data, boolean isRefresh) {
        // Pushes the deposit captured from the page response into the adapter ahead of the base
        // class's list update.
        setDeposit(deposit);
        super.executeOnLoadData(pageNumber, data, isRefresh);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        mAdapter = new WholesaleProductListAdapter();
        // Carries over a deposit that was set before the adapter was built.
        mAdapter.setSelectedPosition(deposit);
        return mAdapter;
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>> getRequestObservable(ApiService apiService, int pageIndex, int pageSize) {
        // Sends the base class's page index and size together with the session token and uid.
        return createApiService(ApiServiceClient.class).getWholesaleProductList(pageIndex,pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        WholesaleProduct wp = (WholesaleProduct)getAdapter().getItem(position);
        if(wp!=null){
            // An item with a single sku opens the first detail screen. Otherwise an item with a
            // goods SKU list opens the second one. When both are null, the click does nothing.
            if(wp.getSku()!=null){
                AppNavigator.goWholesaleProductDetail(getActivity(),wp.getId());
            }else if(wp.getGoodsSkuList()!=null){
                AppNavigator.goWholesaleProductDetailId2(getActivity(),wp.getId());
            }
        }
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    public String getListEmpty() {
        return getString(R.string.tip_empty_wholesale_list);
    }

    @Override
    public String getCacheKey(){
        // The key suffix differs from the info list's, so the two lists cache separately for the
        // same user.
        return Application.getUID()+"_ph_list_zp";
    }
    /**
     * Empty subclass that fixes the generic response type for Gson in parseCacheData.
     */
    static class WholesaleProductPageResponse extends  GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>{}
}
