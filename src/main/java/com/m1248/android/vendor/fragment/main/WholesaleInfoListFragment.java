/*
 * Shows a paged list of wholesale info entries for the current user, fetched through
 * ApiServiceClient and cached as JSON under a key built from the user id. Each page response also
 * carries a deposit value, which becomes the adapter's selected position. getGenerateUIData
 * captures that value into a field, and executeOnLoadData applies it to the adapter before the
 * base class's own handling. setDeposit and generateAdapter both apply the stored value, so it
 * takes effect whether the adapter is created before or after the value arrives. Tapping a row
 * opens either a deal detail or a team detail screen.
 */
package com.m1248.android.vendor.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.main.WholesaleInfoListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.m1248.android.vendor.model.wholesale.WholesaleInfo;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class WholesaleInfoListFragment extends SimpleBaseListClientFragment<GetBaseListPageResultV2<WholesaleInfo>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleInfo>>> {
    /**
     * Kept so setDeposit can reach the adapter; it stays null until generateAdapter runs.
     */
    private WholesaleInfoListAdapter mAdapter;
    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static WholesaleInfoListFragment newInstance() {
        WholesaleInfoListFragment fragment = new WholesaleInfoListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleInfo>> parseCacheData(String data) {
        // Gson needs a concrete class to read the nested generic page and item types. The empty
        // subclass WholesaleInfoPageResponse fixes the type arguments for it.
        return new Gson().fromJson(data,WholesaleInfoPageResponse.class);
    }
    /**
     * Last known deposit, used as the adapter's selected position. It stays 0 until a page or a
     * caller sets it.
     */
    private int deposit;
    /**
     * Stores the value and applies it at once if the adapter exists. If the adapter does not exist
     * yet, generateAdapter applies the stored value when it builds the adapter.
     */
    public void setDeposit(int deposit){
        this.deposit = deposit;
        if(mAdapter!=null){
            mAdapter.setSelectedPosition(deposit);
        }
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        mAdapter = new WholesaleInfoListAdapter();
        // Applies a deposit that was set before the adapter existed.
        mAdapter.setSelectedPosition(deposit);
        return mAdapter;
    }

    @Override
    public IPagerResult getGenerateUIData(GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleInfo>> pageOriginData) {
        // Each page response overwrites deposit before the base class builds the UI data. This
        // runs off the main thread, so executeOnLoadData pushes it into the adapter.
        deposit = pageOriginData.getData().getDeposit();
        return super.getGenerateUIData(pageOriginData);
    }

    @Override
    public void executeOnLoadData(int pageNumber, IPagerResult data, boolean isRefresh) {
        // Re-applies the deposit taken from the latest page before the base class updates the
        // list.
        setDeposit(deposit);
        super.executeOnLoadData(pageNumber, data, isRefresh);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleInfo>>> getRequestObservable(ApiService apiService, int pageIndex, int pageSize) {
        // The page index and size come from the base class, and the token and uid identify the
        // current session.
        return createApiService(ApiServiceClient.class).getWholesaleInfoList(pageIndex,pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The clicked item is cast from the adapter, and a null item is ignored.
        WholesaleInfo ai = (WholesaleInfo)getAdapter().getItem(position);
        if(ai!=null){
            // Status 10 always opens the deal detail. Other statuses open the team detail when a
            // team is attached, and otherwise fall back to the deal detail.
            if(ai.getStatus()==10){
                AppNavigator.goWholesaleInfoDetail(getActivity(), ai.getId());
            }else{
                if(ai.getTeam()!=null){
                    AppNavigator.goWholesaleTeamDetail(getActivity(),ai.getTeam().getId());
                }else{
                    AppNavigator.goWholesaleInfoDetail(getActivity(), ai.getId());
                }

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
        // Prefixing the key with the user id keeps the cached lists of different accounts apart.
        return Application.getUID()+"_ph_list_info";
    }

    /**
     * Empty concrete subclass that pins the generic response type for Gson in parseCacheData.
     */
    static class WholesaleInfoPageResponse extends  GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleInfo>>{}
}
