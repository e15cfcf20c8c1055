/*
 * Shows one shop's three paged lists inside a single fragment: proxy goods under the left tab, and
 * group buys or same-address groups under the right tab, chosen by mGroupType. Each list has its
 * own RecyclerView, SwipeRefreshLayout, adapter, header LCE view, page counter and state flag. A
 * pull-to-refresh resets its page to 1, and scrolling to the end asks for the next page. The
 * presenter answers through the execute* callbacks, which fill the adapter through setAdapter and
 * set the state back to 0. EventBus is registered for the view's lifetime, so SyncRecord events
 * can keep the goods list in step with other screens showing the same products.
 */
package com.m1248.android.vendor.fragment.discover;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.DiscoverProxyShopV2Activity;
import com.m1248.android.vendor.activity.view.GroupTypePopup;
import com.m1248.android.vendor.adapter.DiscoverShopGroupBuyListAdapter;
import com.m1248.android.vendor.adapter.DiscoverShopGrouponListAdapter;
import com.m1248.android.vendor.adapter.DiscoverShopProxyGoodsListAdapter;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.base.PagerUtils;
import com.m1248.android.vendor.data.ModeHolder;
import com.m1248.android.vendor.data.StateHolder;
import com.m1248.android.vendor.data.SyncRecord;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.presenter.category.ProxyGroupBuyPresenter;
import com.m1248.android.vendor.presenter.category.ShopGoodsPresenter;
import com.m1248.android.vendor.presenter.category.ShopGoodsView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.LCEView;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.recycler.scroll.EndlessRecyclerOnScrollListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverProxyGoodsStoreFragment extends MBaseFragment<ShopGoodsView, ProxyGroupBuyPresenter>
        implements DiscoverShopGroupBuyListAdapter.ShopGroupBuyActionListener,
        DiscoverShopGrouponListAdapter.ShopGrouponActionListener,
        DiscoverShopProxyGoodsListAdapter.OnProxyGoodsActionListener, ShopGoodsView {
    /**
     * Argument key that instance writes and onCreate reads back.
     */
    private static final String KEY_SID = "key_sid";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    /**
     * Sits in the list header, so empty and error messages appear above the goods rows rather than
     * in place of the list.
     */
    private LCEView mLeftLceView;
    /**
     * A state of 1 is set by a refresh and 2 by load-more; the scroll listeners only fetch at 0,
     * so at most one request per list is in flight.
     */
    private int mLeftState = 0;//0正常1重载2加载
    private int mRightState = 0;
    private int mCenterState = 0;
    /**
     * Becomes -1 when the argument key is absent, and stays 0 when there are no arguments at all.
     */
    private long mShopId;
    /**
     * Page counters: a refresh resets them to 1, load-more pre-increments them, and a failed later
     * page decrements them back.
     */
    private int mLeftPage = 1;
    private int mRightPage = 1;
    private int mCenterPage = 1;
    private DiscoverShopProxyGoodsListAdapter mLeftAdapter;
    private DiscoverShopGroupBuyListAdapter mRightAdapter;
    private DiscoverShopGrouponListAdapter mCenterAdapter;
    private LCEView mRightLceView;
    private LCEView mCenterLceView;
    /**
     * Request codes that onActivityResult uses to decide which list to reload.
     */
    private static final int REQUEST_DETAIL_GOODS = 1;
    private static final int REQUEST_DETAIL_GROUPBUY = 2;
    private static final int REQUEST_DETAIL_GROUPON = 3;
    /**
     * Built in requestLeft, e.g. shop 42 gives "source-proxy-shop-42"; it labels the SyncRecords
     * posted here so the subscriber can tell its own events apart.
     */
    private String mShopGoodsSource;
    @BindView(R.id.rb_left) CheckBox mRbLeft;
    @BindView(R.id.rb_right) TextView mRbRight;
    @BindView(R.id.rl_left)  View left;
    @BindView(R.id.rl_right) View right;
    @BindView(R.id.rl_center) View center;
    @BindView(R.id.recycler_view_2) RecyclerView mRecyclerView2;
    @BindView(R.id.recycler_view_3) RecyclerView mRecyclerView3;
    @BindView(R.id.refresh_view_2) SwipeRefreshLayout mRefreshView2;
    @BindView(R.id.refresh_view_3) SwipeRefreshLayout mRefreshView3;
    /**
     * Only read when the right tab is selected, to show the group-buy list (0) or the same-address
     * list (1).
     */
    private int mGroupType = 0;//0拼团1同地址团

    /**
     * Loads the next goods page only when nothing is loading, the adapter state is 1 or 5, and at
     * least one item is already shown, so an empty or failed first page never triggers paging.
     */
    private EndlessRecyclerOnScrollListener mOnLeftScrollListener=new EndlessRecyclerOnScrollListener(){
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if(mLeftState==0&&mLeftAdapter!=null&&(mLeftAdapter.getState()==1||mLeftAdapter.getState()==5)){
                if(mLeftAdapter.getDataSize()>0){
                    loadMoreLeft();
                }
            }
        }
    };
    /**
     * Same gate as the goods list, applied to the group-buy list.
     */
    private EndlessRecyclerOnScrollListener mOnRightScrollListener=new EndlessRecyclerOnScrollListener(){
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if(mRightState==0&&mRightAdapter!=null&&(mRightAdapter.getState()==1||mRightAdapter.getState()==5)){
                if(mRightAdapter.getDataSize()>0){
                    loadMoreRight();
                }
            }
        }
    };
    /**
     * Same gate, applied to the same-address list.
     */
    private EndlessRecyclerOnScrollListener mOnCenterScrollListener=new EndlessRecyclerOnScrollListener(){
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if(mCenterState==0&&mCenterAdapter!=null&&(mCenterAdapter.getState()==1||mCenterAdapter.getState()==5)){
                if(mCenterAdapter.getDataSize()>0){
                    loadMoreCenter();
                }
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_test_list;
    }

    /**
     * Reads the shop id before the views exist, because initViews requests all three lists with
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args=getArguments();
        if(args!=null){
            mShopId=args.getLong(KEY_SID,-1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with the unregister in onDestroyView, so SyncRecord events are only handled while
        // the view and its adapters exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the three lists the same way (layout manager, endless scroll, refresh, click
     * handling, LCE header), then selects the left tab and starts the first page of every list,
     * hidden ones included.
     */
    @Override
    protected void initViews(View view) {
        //left
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(mOnLeftScrollListener);
        mRefreshView.setColorSchemeResources(R.color.main_red,R.color.main_blue);
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestLeft(true);
            }
        });
        mLeftAdapter =new DiscoverShopProxyGoodsListAdapter(this);
        mLeftAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The header takes adapter position 0, so the header count is subtracted; with one
                // header, position 1 maps to item 0.
                ProxyGoods proxyGoods= mLeftAdapter.getItem(position- mLeftAdapter.getHeadersCount());
                if(proxyGoods!=null){
                    // The last argument is the proxy product id once the goods are on the shelf,
                    // and the plain product id otherwise.
                    AppNavigator.goGoodsDetailFromFragment(DiscoverProxyGoodsStoreFragment.this,
                            new GoodsDetailArgs(proxyGoods.getProductId(),1,true
                                    ,proxyGoods.isHasOnShelves(),proxyGoods.isHasOnShelves()
                                    ?proxyGoods.getProxyProductId():proxyGoods.getProductId()),REQUEST_DETAIL_GOODS);
                }
            }
        });
        // Each list inflates its own copy of the header, because one view can only have one
        // parent.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.list_header_discover_proxy_shop, null);
        mLeftLceView = (LCEView) headerView.findViewById(R.id.lce_view);
        // Starts in content mode; the load callbacks switch it to an empty or error message.
        mLeftLceView.showContent();
        mLeftAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mLeftAdapter);

        //right
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView2.addOnScrollListener(mOnRightScrollListener);
        mRefreshView2.setColorSchemeResources(R.color.main_red,R.color.main_blue);
        mRefreshView2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRight(true);
            }
        });
        mRightAdapter =new DiscoverShopGroupBuyListAdapter(this);
        mRightAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same header offset as the goods list.
                AgentGroupBuy agentGroupBuy= mRightAdapter.getItem(position- mRightAdapter.getHeadersCount());
                if(agentGroupBuy!=null){
                    // When the agent product exists and its status is not 30, its id is passed on.
                    // Otherwise 0 is passed in its place, as long as the partner product exists.
                    if(agentGroupBuy.getPartnerProduct()!=null&&agentGroupBuy.getPartnerProduct().getAgentProduct()!=null&&agentGroupBuy.getPartnerProduct().getAgentProduct().getStatus()!= 30){
                        AppNavigator.goGroupBuyingDetail(DiscoverProxyGoodsStoreFragment.this, agentGroupBuy.getId(), agentGroupBuy.getPartnerProduct().getId(), agentGroupBuy.getPartnerProduct().getAgentProduct().getId(), REQUEST_DETAIL_GROUPBUY);
                    }else if(agentGroupBuy.getPartnerProduct()!=null){
                        AppNavigator.goGroupBuyingDetail(DiscoverProxyGoodsStoreFragment.this, agentGroupBuy.getId(), agentGroupBuy.getPartnerProduct().getId(), 0, REQUEST_DETAIL_GROUPBUY);
                    }
                }
            }
        });
        View headerView2 = LayoutInflater.from(getContext()).inflate(R.layout.list_header_discover_proxy_shop, null);
        mRightLceView = (LCEView) headerView2.findViewById(R.id.lce_view);
        mRightLceView.showContent();
        mRightAdapter.addHeaderView(headerView2);
        mRecyclerView2.setAdapter(mRightAdapter);

        //center
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView3.addOnScrollListener(mOnCenterScrollListener);
        mRefreshView3.setColorSchemeResources(R.color.main_red,R.color.main_blue);
        mRefreshView3.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCenter(true);
            }
        });
        mCenterAdapter =new DiscoverShopGrouponListAdapter(this);
        mCenterAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AgentGroupBuy agentGroupBuy= mCenterAdapter.getItem(position- mCenterAdapter.getHeadersCount());
                if(agentGroupBuy!=null){
                    // Uses the same status rule as the group-buy click, but opens the same-address
                    // detail with its own request code.
                    if(agentGroupBuy.getPartnerProduct()!=null&&agentGroupBuy.getPartnerProduct().getAgentProduct()!=null&&agentGroupBuy.getPartnerProduct().getAgentProduct().getStatus()!= 30){
                        AppNavigator.goGrouponDetail(DiscoverProxyGoodsStoreFragment.this, agentGroupBuy.getId(), agentGroupBuy.getPartnerProduct().getId(), agentGroupBuy.getPartnerProduct().getAgentProduct().getId(), REQUEST_DETAIL_GROUPON);
                    }else if(agentGroupBuy.getPartnerProduct()!=null){
                        AppNavigator.goGrouponDetail(DiscoverProxyGoodsStoreFragment.this, agentGroupBuy.getId(), agentGroupBuy.getPartnerProduct().getId(), 0, REQUEST_DETAIL_GROUPON);
                    }
                }
            }
        });
        View headerView3 = LayoutInflater.from(getContext()).inflate(R.layout.list_header_discover_proxy_shop, null);
        mCenterLceView = (LCEView) headerView3.findViewById(R.id.lce_view);
        mCenterLceView.showContent();
        mCenterAdapter.addHeaderView(headerView3);
        mRecyclerView3.setAdapter(mCenterAdapter);

        // The left tab must be checked first so that only its container is visible while the three
        // loads run.
        check(true);
        requestLeft(true);
        requestRight(true);
        requestCenter(true);
    }

    /**
     * Shows the spinner, marks a full reload, rebuilds the source tag, and resets the page to 1
     * inside the call's argument list.
     */
    private void requestLeft(boolean firstLoad){
        mRefreshView.setRefreshing(true);
        mLeftState=1;
        mShopGoodsSource=String.format("source-proxy-shop-%d", mShopId);
        presenter.loadProxyGoods(mShopId,mLeftPage=1,getPageSize());
    }

    /**
     * The pre-increment makes page 1 request page 2; executeOnLoadStoreProductError steps it back
     * if that page fails.
     */
    private void loadMoreLeft(){
        mLeftState=2;
        presenter.loadProxyGoods(mShopId,++mLeftPage,getPageSize());
    }

    /**
     * Full reload of the group-buy list from page 1.
     */
    private void requestRight(boolean firstLoad) {
        mRefreshView2.setRefreshing(true);
        mRightState=1;
        presenter.loadGroupBuyGoods(mShopId,mRightPage=1,getPageSize());
    }
    /**
     * Next group-buy page; executeOnLoadShopGroupbuyError rolls the counter back on failure.
     */
    private void loadMoreRight() {
        mRightState=2;
        presenter.loadGroupBuyGoods(mShopId,++mRightPage,getPageSize());
    }
    /**
     * Full reload of the same-address list from page 1.
     */
    private void requestCenter(boolean firstLoad) {
        mRefreshView3.setRefreshing(true);
        mCenterState=1;
        presenter.loadGroupBuys(mShopId,mCenterPage=1,getPageSize());
    }
    /**
     * Next same-address page; executeOnLoadShopGrouponError rolls the counter back on failure.
     */
    private void loadMoreCenter(){
        mCenterState=2;
        presenter.loadGroupBuys(mShopId,++mCenterPage,getPageSize());
    }

    /**
     * The returned presenter serves all three lists and the add and remove actions.
     */
    @Override
    public ProxyGroupBuyPresenter createPresenter() {
        return new ShopGoodsPresenter();
    }

    @OnClick(R.id.rl_left)
    void clickLeft() {
        check(true);
    }

    /**
     * The right tab's selected state shows whether it was already active: a first tap only
     * switches tabs, and a tap while selected opens the type popup with the arrow pointing up
     * until the popup closes. The cast requires the host activity to be
     * DiscoverProxyShopV2Activity.
     */
    @OnClick({R.id.rb_right, R.id.rl_right})
    void clickRight() {
        if(mRbRight.isSelected()){
            mRbRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_red_triangle_up, 0);
            GroupTypePopup popup = new GroupTypePopup(getActivity(), new GroupTypePopup.OnTypeSelectedListener() {
                @Override
                public void onTypeSelected(int type) {
                    // Picking a type changes the label and, through check(false), swaps which
                    // right-side list is visible without reloading it.
                    mGroupType = type;
                    mRbRight.setText(mGroupType == 0 ? "拼团" : "同址团");
                    check(false);
                }
            }, mGroupType);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mRbRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_red_triangle_down, 0);
                }
            });
            popup.showAt(((DiscoverProxyShopV2Activity) getActivity()).getRootView(), mRbRight);
        }
        check(false);
    }

    /**
     * Pass true to show only the goods list; pass false to hide it and show the right or center
     * list according to mGroupType. The right label's selected flag is set here, and clickRight
     * relies on it.
     */
    private void check(boolean flag) {
        mRbLeft.setChecked(flag);
        mRbRight.setSelected(!flag);
        if(flag){
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
        }else{
            left.setVisibility(View.GONE);
            right.setVisibility(mGroupType==0?View.VISIBLE:View.GONE);
            center.setVisibility(mGroupType==1?View.VISIBLE:View.GONE);
        }
    }

    /**
     * On the first page, the list is cleared and the header shows the error; on a later page, a
     * toast is shown and the page is stepped back so the next scroll retries it. Either way the
     * spinner stops and the state returns to 0 so loading can resume.
     */
    @Override
    public void executeOnLoadStoreProductError(int code, String errorMessage) {
        if(getPageNumber(true)<=1){
            mLeftAdapter.clear();
            mLeftLceView.showErrorMessageWithCode(errorMessage,code);
        }else{
            Application.showToastShort(errorMessage);
            mLeftPage--;
        }
        mRefreshView.setRefreshing(false);
        mLeftState=0;
    }

    /**
     * An empty first page shows the empty message; an empty later page leaves both the items and
     * the adapter state unchanged.
     */
    @Override
    public void executeOnLoadStoreProductSuccess(GetBaseListPageResultV2<ProxyGoods> result) {
        if(result.getLoadItems().size()<=0){
            if(getPageNumber(true)<=1){
                mLeftAdapter.clear();
                mLeftLceView.showErrorMessage("暂无相关商品哦!");
            }
        }else{
            mLeftLceView.showContent();
            setAdapter(true, mLeftAdapter,result);
        }
        mRefreshView.setRefreshing(false);
        mLeftState=0;
    }

    @Override
    public void notifyDataChanged() {
        mLeftAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a confirmation holding the product image, title and price; its positive button opens
     * sharing with the same goods and tag.
     */
    @Override
    public void executeOnPutawaySuccess(ProxyGoods goods,String tag) {
        //添加到店铺成功
        final View dialogContentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip_put_to_shop, null);
        ImageView imageView=(ImageView)dialogContentView.findViewById(R.id.iv_image);
        TextView tvName=(TextView)dialogContentView.findViewById(R.id.tv_name);
        TextView tvPrice=(TextView)dialogContentView.findViewById(R.id.tv_price);
        imageView.setImageURI(Uri.parse(goods.getImage()));
        tvName.setText(goods.getTitle());
        tvPrice.setText(PriceFormat.formatYuan(goods.getPrice()));
        new CustomDialog.Builder(getActivity())
                .setView(dialogContentView)
                .setTitle("商品添加成功，立即推广吧~")
                .setNegativeButton(R.string.ok,null)
                .setPositiveButton("立即推广", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        handleShare(goods,tag);
                    }
                })
                .show();
        // Kind 0 tells other lists tagged with a different source that this product went on a
        // shelf, under the new proxy id.
        SyncRecord record = new SyncRecord(mShopGoodsSource, 0,goods.getProductId());
        record.sequence = goods.getProxyProductId();
        // This fragment's own subscriber also receives the post, matches its own source label and
        // only redraws the list.
        EventBus.getDefault().post(record);
    }

    @Override
    public void executeOnDeleteSuccess(ProxyGoods goods) {
        // Kind 1 tells lists with another source to clear the shelf flag and proxy id for this
        // product.
        EventBus.getDefault().post(new SyncRecord(mShopGoodsSource, 1,goods.getProductId()));
    }

    /**
     * getPageNumber(false) reads mRightPage, so empty and error handling follow the group-buy
     * counter.
     */
    @Override
    public void executeOnLoadShopGroupbuySuccess(GetBaseListPageResultV2<AgentGroupBuy> result) {
        if(result.getLoadItems().size()<=0){
            if(getPageNumber(false)<=1){
                mRightAdapter.clear();
                mRightLceView.showErrorMessage("暂无相关拼团哦~");
            }
        }else{
            mRightLceView.showContent();
            setAdapter(false, mRightAdapter,result);
        }
        mRefreshView2.setRefreshing(false);
        mRightState=0;
    }

    @Override
    public void executeOnLoadShopGroupbuyError(int code, String errorMessage) {
        if(getPageNumber(false)<=1){
            mRightAdapter.clear();
            mRightLceView.showErrorMessageWithCode(errorMessage,code);
        }else{
            Application.showToastShort(errorMessage);
            mRightPage--;
        }
        mRefreshView2.setRefreshing(false);
        mRightState=0;
    }

    /**
     * Reads mCenterPage directly, because getPageNumber has no case for the center list.
     */
    @Override
    public void executeOnLoadShopGrouponSuccess(GetBaseListPageResultV2<AgentGroupBuy> result) {
        if(result.getLoadItems().size()<=0){
            if(mCenterPage<=1){
                mCenterAdapter.clear();
                mCenterLceView.showErrorMessage("暂无相关同址团哦~");
            }
        }else{
            mCenterLceView.showContent();
            setAdapter(false, mCenterAdapter,result);
        }
        mRefreshView3.setRefreshing(false);
        mCenterState=0;
    }

    @Override
    public void executeOnLoadShopGrouponError(int code, String errorMessage) {
        if(mCenterPage<=1){
            mCenterAdapter.clear();
            mCenterLceView.showErrorMessageWithCode(errorMessage,code);
        }else{
            Application.showToastShort(errorMessage);
            mCenterPage--;
        }
        mRefreshView3.setRefreshing(false);
        mCenterState=0;
    }

    /**
     * Nothing reaches the presenter unless the positive button is pressed; cancel only closes the
     * dialog.
     */
    @Override
    public void onDeleteProxy(final ProxyGoods goods) {
        new CustomDialog.Builder(getActivity())
                .setMessage("您确认要从店铺删除商品吗？")
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.addProxyGoods(goods);
                    }
                })
                .show();
    }

    @Override
    public void onPutaway(final ProxyGoods goods) {
        new CustomDialog.Builder(getActivity())
                .setMessage("您确认要添加该商品吗？")
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.editProxyGoods(goods);
                    }
                })
                .show();
    }

    /**
     * The callback is an empty EmptyShareCallback subclass, so share results are not acted on
     * here.
     */
    private void handleShare(ProxyGoods goods,String tag) {
        ShareHelper shareHelper=new ShareHelper(getActivity(), goods.getTitle(), tag, goods.getTitle(), goods.getImage(),new ShareHelper.EmptyShareCallback() {
        });
        shareHelper.showShareDialog(1);
    }




    /**
     * Unlike removal, adding a group buy hands it to the presenter at once, with no confirmation.
     */
    @Override
    public void onClickAddToShop(AgentGroupBuy data) {
        presenter.addGroupBuy(data);
    }

    @Override
    public void onClickRemoveFromShop(final AgentGroupBuy data) {
        new CustomDialog.Builder(getActivity()).setMessage("确定要删除该拼团吗？").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.editGroupBuy(data);
            }
        }).show();
    }

    /**
     * Redraws the group-buy rows and posts StateHolder(0) so other subscribers learn of the add;
     * executeOnDeleteSuccessV2 posts 1 after a removal.
     */
    @Override
    public void executeOnAddSuccess(AgentGroupBuy data) {
        mRightAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new StateHolder(0));
    }

    @Override
    public void executeOnDeleteSuccessV2(AgentGroupBuy data) {
        mRightAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new StateHolder(1));
    }



    /**
     * Passing the shop id as fragment arguments lets it survive recreation, when onCreate reads it
     * back.
     */
    public static DiscoverProxyGoodsStoreFragment instance(long shopId) {
        DiscoverProxyGoodsStoreFragment fragment=new DiscoverProxyGoodsStoreFragment();
        Bundle args=new Bundle();
        args.putLong(KEY_SID,shopId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used both as the request size and in the last-page check, so the two always agree.
     */
    private int getPageSize() {
        return 10;
    }
    /**
     * True selects the goods counter and false the group-buy counter; callers handle the center
     * list themselves.
     */
    private int getPageNumber(boolean flag){
        return flag?mLeftPage:mRightPage;
    }

    /**
     * Returns true for every list, so in setAdapter the state depends only on
     * PagerUtils.isLastPage.
     */
    private boolean needLoadMore(boolean flag) {
        return true;
    }

    /**
     * The page is picked by adapter identity for the center list, otherwise by flag. On page 1,
     * old items are cleared and the state is 4 if PagerUtils reports the last page, else 1. On a
     * later page, the state is 2 if it is the last page, else 1. Since the scroll listeners only
     * accept 1 or 5, a last page of either kind stops further loading. New items are then appended
     * and the list redrawn.
     */
    private void setAdapter(final boolean flag, RecyclerBaseAdapter adapter, IPagerResult list) {
        int page = adapter == mCenterAdapter ? mCenterPage : getPageNumber(flag);
        if(page <= 1){
            adapter.clear();
            if (PagerUtils.isLastPage(list, getPageSize())) {
                adapter.setState(4);
            } else if (needLoadMore(flag)) {
                adapter.setState(1);
            } else {
                adapter.setState(4);
            }
        } else {
            if (PagerUtils.isLastPage(list, getPageSize())) {
                if(page>1){
                    adapter.setState(needLoadMore(flag)?2:4);
                }else{
                    adapter.setState(4);
                }
            } else if (needLoadMore(flag)) {
                adapter.setState(1);
            } else {
                adapter.setState(4);
            }
        }
        adapter.addData(list.getLoadItems());
        adapter.notifyDataSetChanged();
    }


    /**
     * Runs on the main thread and looks for goods whose product id equals event.timestamp. Events
     * from this fragment's own source only redraw the list. For other sources, kind 0 with a
     * positive sequence marks the goods shelved under that proxy id, and kind 1 clears them; both
     * stop at the first match. Any other kind triggers a full reload and keeps scanning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDiscoverShopProductEvent(SyncRecord event) {
        if(mLeftAdapter.getData()!=null){
            for (ProxyGoods proxyGoods:mLeftAdapter.getData()){
                if(proxyGoods.getProductId()==event.timestamp){
                    if(mShopGoodsSource.equals(event.label)){
                        mLeftAdapter.notifyDataSetChanged();
                    }else{
                        switch (event.kind){
                            case 0:
                                if(event.sequence>0){
                                    proxyGoods.setProxyProductId(event.sequence);
                                    proxyGoods.setHasOnShelves(true);
                                    mLeftAdapter.notifyDataSetChanged();
                                }
                                break;
                            case 1:
                                proxyGoods.setProxyProductId(0);
                                proxyGoods.setHasOnShelves(false);
                                mLeftAdapter.notifyDataSetChanged();
                                break;
                            default:
                                requestLeft(false);
                                continue;
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK causes a reload: a goods-detail result changes nothing, a group-buy result
     * reloads the right list, and a same-address result reloads the center list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            if(REQUEST_DETAIL_GOODS!=requestCode){
                if(REQUEST_DETAIL_GROUPBUY==requestCode){
                    requestRight(false);
                }else if(REQUEST_DETAIL_GROUPON==requestCode){
                    requestCenter(false);
                }
            }
        }
    }

    /**
     * Goes straight to the presenter with no confirmation, unlike the remove action below.
     */
    @Override
    public void onClickAddGrouponToShop(AgentGroupBuy data) {
        presenter.deleteGroupBuy(data);
    }

    /**
     * Asks for confirmation before handing the same-address group to the presenter.
     */
    @Override
    public void onClickRemoveGrouponFromShop(final AgentGroupBuy data) {
        new CustomDialog.Builder(getActivity()).setMessage("确定要删除该同址团吗？").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.closeGroupBuy(data);
            }
        }).show();
    }

    /**
     * Mirrors the group-buy callbacks for the center list, posting ModeHolder(0) after an add and
     * ModeHolder(1) after a removal.
     */
    @Override
    public void executeOnAddGrouponSuccess(AgentGroupBuy data) {
        mCenterAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ModeHolder(0));
    }

    @Override
    public void executeOnDeleteGrouponSuccess(AgentGroupBuy data) {
        mCenterAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ModeHolder(1));
    }
}
