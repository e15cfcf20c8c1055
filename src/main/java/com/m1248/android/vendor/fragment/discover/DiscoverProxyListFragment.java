/*
 * Lists discover proxies ten per page under a banner carousel held in a list header. The header is
 * built hidden in onBeforeSetHeaders. Every request for page one or lower also asks the presenter
 * for banners, and executeOnLoadBanner either fills and shows the carousel or hides it when none
 * arrive. Row taps and the adapter's shop button open the proxy's shop, while the goods button
 * opens goods detail for a result. When that detail screen returns RESULT_OK, a SyncRecord event
 * is posted and the list is refreshed.
 */
package com.m1248.android.vendor.fragment.discover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.DiscoverProxyShopV2Activity;
import com.m1248.android.vendor.adapter.DiscoverBannerAdapter;
import com.m1248.android.vendor.adapter.DiscoverProxyAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.SyncRecord;
import com.m1248.android.vendor.goods.DiscoverBannerPresenter;
import com.m1248.android.vendor.goods.DiscoverBannerPresenterImpl;
import com.m1248.android.vendor.goods.DiscoverBannerView;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.DiscoverBanner;
import com.m1248.android.vendor.model.DiscoverProxy;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.ProxyGoods;
import com.tmall.ultraviewpager.UltraViewPager;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class DiscoverProxyListFragment extends BaseListClientFragment<GetBaseListPageResultV2<DiscoverProxy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<DiscoverProxy>>, DiscoverBannerView, DiscoverBannerPresenter> implements DiscoverProxyAdapter.ProxyClickListener, DiscoverBannerView {
    /**
     * Request code for goods detail; onActivityResult acts only on this code.
     */
    private static final int REQUEST_DETAIL = 0x01;

    private DiscoverBannerAdapter mBannerAdapter;
    /**
     * Banner carousel inside the header view, created in onBeforeSetHeaders; the banner and
     * onDestroy code use it directly.
     */
    private UltraViewPager mViewPager;

    @Override
    protected BaseListAdapter generateAdapter() {
        // The fragment itself is the adapter's listener for the shop and goods buttons.
        return new DiscoverProxyAdapter(this);
    }

    @Override
    public DiscoverBannerPresenter createPresenter() {
        return new DiscoverBannerPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_discover_proxy_list;
    }

    @Override
    protected void onBeforeSetHeaders(ListView lv) {
        super.onBeforeSetHeaders(lv);

        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_discover_proxy, null);
        mViewPager = (UltraViewPager) mHeaderView.findViewById(R.id.ultra_viewpager);
        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ArrayList<DiscoverBanner> list = new ArrayList<>();
        // The empty adapter gives the pager an adapter before banners load; executeOnLoadBanner
        // fills this same instance.
        mBannerAdapter = new DiscoverBannerAdapter(list);
        mViewPager.setAdapter(mBannerAdapter);
        // Hidden until banners arrive, so an empty carousel takes no space.
        mViewPager.setVisibility(View.GONE);

        lv.addHeaderView(mHeaderView);
    }

    @Override
    protected void requestData(int pageNumber, boolean clear, boolean showLoading) {
        // Banners reload on every first-page request, refreshes included, and never for later
        // pages.
        if (pageNumber <= 1) {
            //load banner data when pageNumber <= 1
            presenter.loadBanner();
        }

        super.requestData(pageNumber, clear, showLoading);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<DiscoverProxy>>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        // Builds an ApiServiceClient through createApiService and sends the page number and size
        // with the stored access token and user id.
        return ((ApiServiceClient) createApiService(ApiServiceClient.class)).getDiscoverProxyList(pageNumber, pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // A row tap opens the tapped proxy's shop; the shop and goods buttons take the
        // specific routes below.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof DiscoverProxy) {
            DiscoverProxyShopV2Activity.goShop(getActivity(), ((DiscoverProxy) item).getShopId());
        }
    }

    @Override
    public String getListEmpty() {
        return "暂无相关数据~";
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public void executeOnLoadBanner(List<DiscoverBanner> result) {
        // Null or empty results take the else branch and hide the carousel.
        if (result != null && result.size() > 0) {
            mBannerAdapter.setData(result);
            // Setting the adapter again after setData makes the pager lay out the new list.
            mViewPager.setAdapter(mBannerAdapter);
            float ratio = ImageUrls.aspectRatio(result.get(0).getImage(), 1.0f);
            // Height is the first image's ratio times the screen width, truncated to an int. For
            // example, a ratio of 0.5 on a 1080 px screen gives 540 px, with the carousel at full
            // width.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(ratio * InputUtils.getScreenWidth()));
            mViewPager.setLayoutParams(lp);
            // The indicator is rebuilt on each load. It sits bottom-centre, 12 dp from the right
            // and 6 dp from the bottom, with a white dot for the current page, translucent white
            // for the others and a 3 dp radius.
            mViewPager.initIndicator();
            mViewPager.getIndicator().setMargin(0, 0, (int) InputUtils.dpToPx(12.0f), (int) InputUtils.dpToPx(6.0f)).setIndicatorPadding((int) InputUtils.dpToPx(6.0f)).setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.parseColor("#ffffff")).setNormalColor(Color.parseColor("#70ffffff")).setRadius((int)InputUtils.dpToPx(3.0f));
            mViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            mViewPager.getIndicator().build();
            // Pages loop endlessly and advance every 2000 ms.
            mViewPager.setInfiniteLoop(true);
            mViewPager.setAutoScroll(2000);
            // With one banner the auto scroll set above is turned off again and the indicator
            // removed.
            if(result.size() <= 1) {
                mViewPager.disableAutoScroll();
                mViewPager.disableIndicator();
            }
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-scroll started in executeOnLoadBanner so it does not keep running after
        // the fragment is destroyed.
        mViewPager.disableAutoScroll();
    }


    @Override
    public void onClickGoShop(DiscoverProxy discoverProxy) {
        DiscoverProxyShopV2Activity.goShop(getActivity(), discoverProxy.getShopId());
    }

    @Override
    public void onClickGoGoods(DiscoverProxy proxy, ProxyGoods goods) {
        // The product id always goes first. For goods on shelves, the last argument is the proxy
        // product id; otherwise it is the product id again.
        AppNavigator.goGoodsDetailFromFragment(DiscoverProxyListFragment.this, new GoodsDetailArgs(goods.getProductId(), 1, true, goods.isHasOnShelves(), goods.isHasOnShelves() ? goods.getProxyProductId() : goods.getProductId()), REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers the sync event and refresh; any other result changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    // Posted on the default EventBus so SyncRecord subscribers hear of the change
                    // before this list reloads.
                    EventBus.getDefault().post(new SyncRecord());
                    refresh(false);
                    break;
            }
        }
    }
}
