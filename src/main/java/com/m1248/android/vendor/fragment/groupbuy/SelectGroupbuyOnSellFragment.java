/*
 * Lists the vendor's on-sale group-buy or groupon products, chosen by the isGroupon argument, so
 * that one can be picked and handed back to the calling activity. BaseListClientFragment runs the
 * list itself, and this class supplies the adapter, the paged request and the presenter. An empty
 * list offers an add-goods dialog. While the view exists, the fragment listens on the default
 * EventBus for StateHolder and ModeHolder events and reloads the list on either one. A successful
 * publish started from here is announced through a local broadcast.
 */
package com.m1248.android.vendor.fragment.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.view.ChooseGoodsTypeDialog;
import com.m1248.android.vendor.adapter.SelectGroupbuyOnSellAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.ModeHolder;
import com.m1248.android.vendor.data.StateHolder;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyListContract;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyListPresenter;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyListView;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.widget.LCEView;
import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SelectGroupbuyOnSellFragment extends BaseListClientFragment<GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyListView, AgentGroupBuyListContract> implements AgentGroupBuyListView {
    /**
     * Argument key under which newInstance stores the mode and onCreate reads it back.
     */
    private static final String KEY_GROUPON = "key_groupon";
    /**
     * False selects the group-buy list and true the groupon list; the flag also configures the
     * adapter and is sent back in the pick result.
     */
    private boolean isGroupon;
    /**
     * Request code for publishing goods; handleAddGoods passes the same value 1 when it starts
     * publishing, and onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_ADD = 1;


    /**
     * The mode travels in the arguments bundle, so it is still there when the framework re-creates
     * the fragment.
     */
    public static Fragment newInstance(boolean isGroupon) {

        Bundle args = new Bundle();
        args.putBoolean(KEY_GROUPON, isGroupon);
        Fragment fragment = new SelectGroupbuyOnSellFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseListAdapter generateAdapter() {
        // The adapter gets the mode at construction, so isGroupon must already have been read from
        // the arguments when the base class asks for the adapter.
        return new SelectGroupbuyOnSellAdapter(isGroupon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the mode keeps its default of false, which means the group-buy list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isGroupon = bundle.getBoolean(KEY_GROUPON, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews; EventBus throws if the same subscriber
        // registers twice, so each new view needs the previous registration removed here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(View view) {
        ((LCEView) mLceView).setEmptyIcon(R.mipmap.ic_empty_message);
        ((LCEView) mLceView).setOnEmptyActionClickListener("快去添加", new LCEView.OnRefreshClickListener() {
            @Override
            public void onClickLECRefresh() {
                handleAddGoods();
            }
        });
        super.initViews(view);
        // Subscribing after the base setup means the refresh handlers below only run once the list
        // and its adapter are set up.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProxyGroupbuyChanged(StateHolder holder) {
        // Runs on the main thread; the first argument is true when the adapter holds no rows, so
        // the base class can treat refreshing an empty list differently from a filled one.
        tryToRefresh(getAdapter().getDataCount() <= 0, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProxyGrouponChanged(ModeHolder holder) {
        // Same refresh for groupon changes; the event payload is not read.
        tryToRefresh(getAdapter().getDataCount() <= 0, true);
    }

    private void handleAddGoods() {
        ChooseGoodsTypeDialog dialog = new ChooseGoodsTypeDialog(getActivity(), new ChooseGoodsTypeDialog.GoodsTypeListener() {
            @Override
            public void onSelected(int type) {
                // Type 0 opens the proxy market; type 1 opens goods publishing from this fragment
                // with code 1, so the result comes back to onActivityResult; any other type does
                // nothing.
                switch (type) {
                    case 0:
                        AppNavigator.goProxyMarket(getActivity());
                        break;
                    case 1:
                        AppNavigator.goGoodsPublishFromFragment(SelectGroupbuyOnSellFragment.this, 1);
                        break;
                }
            }
        });
        dialog.show();
    }
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        // The apiService parameter is not used; a client is created on each call, and the endpoint
        // depends on the mode, both getting page, page size, access token and user id.
        if (!isGroupon) {
            return ((ApiServiceClient) createApiService(ApiServiceClient.class)).
                    getMgrAgentGroupBuyList(page, pageSize, Application.getAccessToken(), Application.getUID());
        } else {
            return ((ApiServiceClient) createApiService(ApiServiceClient.class)).
                    getMgrAgentGrouponList(page, pageSize, Application.getAccessToken(), Application.getUID());
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        AgentGroupBuy selectGroupbuyOnSellItemResult = (AgentGroupBuy) getAdapter().getItem(position);
        if (selectGroupbuyOnSellItemResult == null) {
            return;
        }
        // items with product status 20 or 30, or an invalid shop product, cannot be selected
        if (selectGroupbuyOnSellItemResult.getProductStatus() == 20 || selectGroupbuyOnSellItemResult.getProductStatus() == 30) {
            return;
        }
        // A missing partner shop product does not block the pick, only one whose valid flag is not
        // 10; for example, status 10 with no shop product is returned, while status 10 with valid
        // 0 is ignored.
        if (selectGroupbuyOnSellItemResult.getPartnerShopProduct() != null && selectGroupbuyOnSellItemResult.getPartnerShopProduct().getValid() != 10) {
            return;
        }
        Intent data = new Intent();
        // The caller receives the item under key_data and the mode under key_data2, and then the
        // host activity is finished.
        data.putExtra("key_data", selectGroupbuyOnSellItemResult);
        data.putExtra("key_data2",isGroupon);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public String getListEmpty() {
        return "暂无可用的团购商品信息哦~";
    }

    @Override
    public AgentGroupBuyListContract createPresenter() {
        return new AgentGroupBuyListPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                // Only a RESULT_OK from the publish request sends the goods_list broadcast;
                // cancelled results and other request codes are ignored.
                if (Activity.RESULT_OK == resultCode) {
                    Intent refresh = new Intent("com.m1248.android.vendor.goods_list");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(refresh);
                }
                break;
        }
    }
}
