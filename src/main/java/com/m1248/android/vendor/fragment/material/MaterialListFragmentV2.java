/*
 * Shows a paged list of materials, and the construction arguments decide where the list comes
 * from: a product's notes, one shop's materials, the favorites, or a category and keyword listing.
 * The base recycler fragment drives paging through getRequestObservable. The adapter reports taps
 * through the action-listener callbacks, which pass the work to the presenter, and the presenter
 * answers through the execute callbacks and sharePics. Sharing takes one of three paths: putting
 * the product on the shelf first, a picture share that may wait for storage permission, or a
 * dialog opened after an earnings query. EventBus events from other screens reload the list, drop
 * one item, or update favorite flags; the fragment receives them between onCreateView and
 * onDestroyView.
 */
package com.m1248.android.vendor.fragment.material;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.DiscoverProxyShopV2Activity;
import com.m1248.android.vendor.adapter.MaterialListAdapterV2;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.PutawayResult;
import com.m1248.android.vendor.base.BaseRecyclerClientFragment;
import com.m1248.android.vendor.data.MaterialInfo;
import com.m1248.android.vendor.data.SyncRecord;
import com.m1248.android.vendor.data.session.SessionMarker;
import com.m1248.android.vendor.data.session.SessionState;
import com.m1248.android.vendor.materialcategory.MaterialPresenter;
import com.m1248.android.vendor.materialcategory.MaterialPresenterImpl;
import com.m1248.android.vendor.materialcategory.MaterialView;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.material.Category;
import com.m1248.android.vendor.model.material.Material;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.cache.CacheManager;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.kit.utils.PermissionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Serves both as the view the presenter reports to and as the adapter's action listener, so
 * presenter results and item taps both arrive in this class.
 */
public class MaterialListFragmentV2 extends BaseRecyclerClientFragment<GetBaseListPageResultV2<Material>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
        MaterialView<GetBaseListPageResultV2<Material>,
                GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>,
        MaterialPresenter<GetBaseListPageResultV2<Material>,
                GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
                MaterialView<GetBaseListPageResultV2<Material>,
                        GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>>> implements MaterialListAdapterV2.MaterialActionListener,
        MaterialView<GetBaseListPageResultV2<Material>,
                GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> {

    public static final String KEY_ARGS = "key_args";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_SHOW_PUTAWAY = "key_show_putaway"; //是否显示上架按钮

    /**
     * These private keys are read back in onCreate. A key missing from the bundle leaves its field
     * at 0, false or null, and getRequestObservable relies on those defaults to choose a mode.
     */
    private static final String KEY_FOR_SEARCH = "key_for_search";
    private static final String KEY_CID = "key_cid";
    private static final String KEY_SID = "key_shopid";
    private static final String KEY_PID = "key_pid";
    private static final String KEY_CATCODE = "key_category_code";
    private static final String KEY_KEYWORD = "key_keyword";
    private static final String KEY_FAVORITE = "key_favorite";

    private String mCatCode;
    private int mCid;
    private long mShopId;
    private long mProductId;
    private boolean mForSearch;
    private boolean mFromFavorite;
    /**
     * Set when sign-in arrives before the view exists, so that onResume performs the refresh
     * instead.
     */
    private boolean mNeedRefreshWhenResume;
    private String keyword;
    private int mFrom;
    private GoodsDetailArgs mArgs;
    private boolean mShowPutaway;

    /**
     * Product, shop and favorite are left unset here, so the list falls through to the general
     * listing with cid 0 and no category code or keyword.
     */
    public static MaterialListFragmentV2 instance(int from, GoodsDetailArgs args, boolean showPutaway, boolean forSearch) {
        MaterialListFragmentV2 fragment = new MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        bundle.putParcelable(KEY_ARGS, args);
        bundle.putBoolean(KEY_SHOW_PUTAWAY, showPutaway);
        bundle.putBoolean(KEY_FOR_SEARCH, forSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A pid above zero selects the note list. With forSearch true, refreshWhenInit returns false,
     * so nothing loads until tryRefresh supplies a keyword.
     */
    public static MaterialListFragmentV2 instance(long pid, boolean forSearch) {
        MaterialListFragmentV2 fragment = new MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_PID, pid);
        bundle.putBoolean(KEY_FOR_SEARCH, forSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A shopId above zero selects that shop's listing filtered by cid. It also makes onClickAvatar
     * ignore taps.
     */
    public static MaterialListFragmentV2 instance(long shopId, int cid) {
        MaterialListFragmentV2 fragment = new MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CID, cid);
        bundle.putLong(KEY_SID, shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With favorite true the favorite request runs and sends neither catCode nor cid. With false,
     * both of them filter the general listing.
     */
    public static MaterialListFragmentV2 instance(boolean favorite, String catCode, int cid) {
        MaterialListFragmentV2 fragment = new MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FAVORITE, favorite);
        bundle.putString(KEY_CATCODE, catCode);
        bundle.putInt(KEY_CID, cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 搜索
     */
    public static MaterialListFragmentV2 instance(boolean favorite, String keyword, boolean forSearch) {
        // The keyword is sent by the note, shop and general requests, but the favorite request
        // drops it.
        MaterialListFragmentV2 fragment = new MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        bundle.putBoolean(KEY_FAVORITE, favorite);
        bundle.putBoolean(KEY_FOR_SEARCH, forSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes the first item whose id matches, then shows the empty message if no items remain.
     * The break right after the removal keeps the loop from going on over the list it just
     * changed.
     */
    private void handleRemoveNote(long id) {
        List<Material> files = (List<Material>) getAdapter().getData();
        for (Material file : files) {
            if (file.getId() == id) {
                getAdapter().getData().remove(file);
                getAdapter().notifyDataSetChanged();
                CacheManager.remove(getCacheKey());
                if (getAdapter().getDataSize() <= 0) {
                    showEmpty(getListEmpty());
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, in which case every mode field keeps its default.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mCid = bundle.getInt(KEY_CID);
            mCatCode = bundle.getString(KEY_CATCODE);
            mShopId = bundle.getLong(KEY_SID);
            mProductId = bundle.getLong(KEY_PID);
            mForSearch = bundle.getBoolean(KEY_FOR_SEARCH, false);
            mFromFavorite = bundle.getBoolean(KEY_FAVORITE, false);
            keyword = bundle.getString(KEY_KEYWORD, null);
            mFrom = bundle.getInt(KEY_FROM);
            mArgs = bundle.getParcelable(KEY_ARGS);
            mShowPutaway = bundle.getBoolean(KEY_SHOW_PUTAWAY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getCacheKey() {
        // Returns null, so no key is supplied for caching this list.
        return null;
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>> parseCacheData(String cache) {
        // Parsing into the concrete subclass below gives Gson the generic type arguments through
        // its superclass. Parsing into the generic type itself would leave the page contents
        // without a concrete element type.
        return new Gson().fromJson(cache, MaterialListResponse.class);
    }

    /**
     * Exists only to fix the generic parameters for Gson.
     */
    static class MaterialListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>> {

    }

    /**
     * The keyword is stored even when the fragment is not added, so any later request picks it up.
     * The refresh itself runs only while the fragment is added.
     */
    public void tryRefresh(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            tryToRefresh(false, true);
        }
    }

    @Override
    protected boolean refreshWhenInit() {
        // For example, pid 5 with forSearch true returns false and skips the first load. pid 5
        // with forSearch false, or pid 0, defers to the base class.
        return mProductId > 0L && mForSearch ? false : super.refreshWhenInit();
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    protected boolean handleAccountBroadcast() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so events arrive only while a view exists to
        // update.
        EventBus.getDefault().register(this);
        return ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAccountSignOut() {
        super.onAccountSignOut();
    }

    @Override
    protected void onAccountSignIn() {
        super.onAccountSignIn();
        // When no view exists yet, the refresh is deferred to onResume through the flag.
        if (null == getView()) {
            mNeedRefreshWhenResume = true;
        } else {
            // The argument is true only for an empty list. For example, 0 items gives
            // refresh(true) and 3 items gives refresh(false).
            refresh(getAdapter().getDataSize() > 0 ? false : true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedRefreshWhenResume) {
            // The flag is cleared before refreshing, so each deferred sign-in triggers only one
            // refresh.
            mNeedRefreshWhenResume = false;
            refresh(getAdapter().getDataSize() > 0 ? false : true);
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected RecyclerBaseAdapter generateAdapter() {
        // The last argument is true whenever no product id was given, which means every mode
        // except the product note list.
        return new MaterialListAdapterV2(this, mFromFavorite, mProductId <= 0L);
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    public MaterialPresenter<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
            MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>> createPresenter() {
        return new MaterialPresenterImpl();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> getRequestObservable(ApiService apiService, int pageNum, int pageSize) {
        // Chooses the request in priority order: product id, then shop id, then the favorite flag,
        // then the general listing. A fragment given both a pid and a shop id therefore loads the
        // notes. Page number and size come from the base class.
        return mProductId > 0L ? createApiService(ApiServiceClient.class).getNoteList(pageNum, pageSize, mProductId, keyword, Application.getAccessToken(), Application.getUID()) :
                mShopId > 0L ?
                        createApiService(ApiServiceClient.class).getMaterialList(mShopId, pageNum, pageSize, mCid, keyword, Application.getAccessToken(), Application.getUID()) :
                        mFromFavorite ?
                                createApiService(ApiServiceClient.class).getFavoriteMaterialList(pageNum, pageSize, 11, Application.getAccessToken(), Application.getUID()) :
                                createApiService(ApiServiceClient.class).getMaterialListV2(mFromFavorite, pageNum, pageSize, mCid, mCatCode, keyword, 11, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public void onClickProduct(Material material) {
        // Does nothing when the material has no partner product.
        Material.PartnerProduct product = material.getPartnerProduct();
        if (null != product) {
            // A product already on the shelf passes its proxy product id as the last argument;
            // otherwise the product id is passed again. The detail screen returns under
            // REQUEST_DETAIL.
            AppNavigator.goGoodsDetailFromFragment(this, new GoodsDetailArgs(product.getProductId(), 1, true, product.isHasOnShelves(), product.isHasOnShelves() ? product.getProxyProductId() : product.getProductId()), REQUEST_DETAIL);
        }
    }

    @Override
    public void onClickShare(Material material) {
        handleShare(material);
    }

    @Override
    public void onClickFavorite(Material material) {
        presenter.toggleFavorite(material);
    }

    @Override
    public void onClickAvatar(Material material) {
        // Opens the author's shop only outside a shop listing and only when the material has a
        // shop id. For example, a list built with shopId 7 ignores the tap.
        if (mShopId <= 0L && material.getShopId() > 0L) {
            DiscoverProxyShopV2Activity.goShop(getActivity(), material.getShopId(), true);
        }
    }

    /**
     * A partner product not yet on the shelf is put on the shelf first, and
     * executeOnPutawaySuccess calls handleShare again afterwards. A material with no product id
     * goes straight to the picture share. Any other material has its earnings queried first, and
     * the dialog opens in executeOnGetEarn.
     */
    private void handleShare(Material material) {
        if (null != material.getPartnerProduct() && !material.getPartnerProduct().isHasOnShelves()) {
            presenter.putawayGoods(material);
        } else if (material.getProductId() <= 0L) {
            handleNineShare(material);
        } else {
            presenter.queryEarn(material);
        }
    }

    @Override
    public void executeOnGetEarn(Material material, int money) {
        shareMaterial(material, money);
    }

    private void shareMaterial(final Material material, int money) {
        // The title falls back to the content when the title is empty.
        ShareHelper helper = new ShareHelper(getActivity(), material.getContent(), material.getSharedLink(), TextUtils.isEmpty(material.getTitle())
                ? material.getContent()
                : material.getTitle(), material.getImage(), new ShareHelper.EmptyShareCallback() {
            @Override
            public void onPlatformPicked() {
                super.onPlatformPicked();
                // Picking a platform also copies the share text, and the toast appears only when
                // the copy succeeds.
                if (InputUtils.copyToClipboard(generateShareContent(material))) {
                    Application.showToastShort("已复制素材文案到剪贴板~");
                }
            }

            @Override
            public void onDismiss() {
                // Closing the dialog always continues to the picture share of the same material.
                handleNineShare(material);
            }

            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                // Only a reported success is recorded; dismissing the dialog records nothing here.
                presenter.recordShare(material);
            }

            @Override
            public void onFavorite() {
                super.onFavorite();
            }
        });
        helper.showShareMaterialDialog(money);
    }

    private String generateShareContent(Material material) {
        // The text is the content followed by a blank line, then a product link line and a video
        // link line, each added only when present. For example, content "A" with only a short URL
        // gives "A", two CRLFs, the link label, the URL and a trailing CRLF.
        StringBuilder builder = new StringBuilder(material.getContent() + "\r\n\r\n");
        if (!TextUtils.isEmpty(material.getShortUrl())) {
            builder.append("商品链接:").append(material.getShortUrl() + "\r\n");
        }
        if (!TextUtils.isEmpty(material.getMedia())) {
            builder.append("视频链接:").append(material.getMedia());
        }
        return builder.toString();
    }

    /**
     * Holds the material whose picture share is waiting for the permission result. It is cleared
     * after sharing and replaced by the next material that has to wait.
     */
    private Material mPendingMaterial;

    private void handleNineShare(Material material) {
        if (null != material.getThumbs() && material.getThumbs().size() > 0) {
            // Only write permission is checked, but both write and read are requested, which
            // matches the two results that onRequestPermissionsResult expects.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPendingMaterial = material;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_4_SHARE);
            } else {
                presenter.sharePictures(material);
            }
        } else {
            Application.showToastShort("该素材没有可以用于推广的图片哦~");
        }
    }

    /**
     * Builds one stream URI for each local picture path. Below API 24 it uses a file URI. From 24
     * on it inserts the file into the media store and uses the returned content URI, because
     * exposing file URIs to other apps fails there, and a failed insert leaves a null entry. The
     * intent names one fixed external component, so ActivityNotFoundException means that app is
     * not installed.
     */
    @Override
    public void sharePics(Material material, List<String> pics) {
        try {
            final ArrayList mUris = new ArrayList();
            for (int i = 0; i < pics.size(); i++) {
                File file = new File(pics.get(i));
                Uri uri = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : null;
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        String inserted = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                                file.getAbsolutePath(), file.getName(), null);
                        uri = null != inserted ? Uri.parse(inserted) : null;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                mUris.add(uri);
            }
            final StringBuffer text = new StringBuffer(generateShareContent(material));
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mUris);
            intent.setType("image");
            // The caption travels under this custom extra key alongside the images.
            intent.putExtra("Kdescription", text.toString());
            startActivityForResult(intent, REQUEST_CODE_SHARE);
            // The share is recorded as soon as the activity starts, since no result for
            // REQUEST_CODE_SHARE is handled.
            presenter.recordShare(material);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Application.showToastShort("无法推广，请检查您是否已经安装微信客户端");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the goods detail opened in onClickProduct reloads the list, keeping
        // the current content visible.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            refresh(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * REQUEST_DETAIL is used for the goods detail and REQUEST_PERMISSION_4_SHARE for the storage
     * request; results for REQUEST_CODE_SHARE are not handled.
     */
    private static final int REQUEST_CODE_SHARE = 0x1;
    private static final int REQUEST_DETAIL = 101;
    private static final int REQUEST_PERMISSION_4_SHARE = 0x2;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both permissions must be granted. On denial the pending material stays set until a later
        // picture share replaces it.
        if (requestCode == REQUEST_PERMISSION_4_SHARE && grantResults.length == 2 && PermissionUtils.verifyPermissions(grantResults)) {
            if (null != mPendingMaterial) {
                presenter.sharePictures(mPendingMaterial);
                mPendingMaterial = null;
            }

        }
    }

    @Override
    protected boolean needShowNoMore(int pageCount) {
        // After the first page, the no-more footer is always shown; for one page or none, the base
        // class decides.
        return pageCount <= 1 ? super.needShowNoMore(pageCount) : true;
    }

    @Override
    public String getListEmpty() {
        // Search takes precedence over favorites when choosing the empty message.
        return mForSearch ? "sorry，没有找到相关素材~" :
                mFromFavorite ? "亲，还没有收藏任何素材哦~" : "暂无相关素材~";
    }

    @Override
    public void showEmpty(String message) {
        super.showEmpty(message);
    }

    @Override
    public void showError(String message, int errorCode) {
        super.showError(message, errorCode);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialChangedEvent(MaterialInfo event) {
        // count selects the kind of event. 1 reloads when this list covers every category (cid 0
        // or less) or when one of the event's categories matches cid; for example, cid 4 with
        // categories 2 and 4 reloads. 2 removes the item whose id equals amount, and 3 reloads
        // only if that item is shown.
        if (event.count == 1) {
            if (mCid <= 0) {
                refresh(false);
            } else {
                if (event.categories != null && event.categories.size() > 0) {
                    for (Category category : event.categories) {
                        if (category.getId() == mCid) {
                            refresh(false);
                            break;
                        }
                    }
                }

            }
        } else if (event.count == 2) {
            // Checks that the item is present first; handleRemoveNote then searches again and
            // removes it.
            List<Material> materials = ((MaterialListAdapterV2) getAdapter()).getData();
            for (Material material : materials) {
                if (material.getId() == event.amount) {
                    handleRemoveNote(event.amount);
                    break;
                }
            }
        } else if (event.count == 3) {
            List<Material> materials = ((MaterialListAdapterV2) getAdapter()).getData();
            for (Material material : materials) {
                if (material.getId() == event.amount) {
                    refresh(false);
                    break;
                }
            }
        }
    }


    @Override
    public void executeOnPutawaySuccess(Material material, PutawayResult result) {
        Application.showToastShort("上架成功~");
        Intent data = new Intent();
        if (result.getIds() != null && result.getIds().size() > 0) {
            int proxyProductId = result.getIds().get(0);
            data.putExtra("key_data", proxyProductId);
            if (null != result.getShareUrlMap() && TextUtils.isEmpty(material.getSharedLink())) {
                // The map is keyed by the id as a string, hence the concatenation with an empty
                // string.
                String shareUrl = result.getShareUrlMap().get("" + proxyProductId);
                material.setShortUrl(shareUrl);
                material.setSharedLink(shareUrl);
            }
        }
        getActivity().setResult(Activity.RESULT_OK, data);
        // The first argument is true only when the list is empty.
        tryToRefresh(getAdapter().getDataSize() <= 0, true);
        // Other instances receive this in onEventDiscoverShopProductEvent. With no ids, the first
        // value is 0.
        EventBus.getDefault().post(new SyncRecord(result.getIds() != null && result.getIds().size() > 0 ? result.getIds().get(0) : 0L, 0, material.getProductId()));
        handleShare(material);
    }

    @Override
    public void executeFavoriteChanged(Material material) {
        Application.showToastFavorite(material.isHasInFavorite());
        if (mFromFavorite && !material.isHasInFavorite()) {
            getAdapter().getData().remove(material);
            getAdapter().notifyDataSetChanged();
            if (getAdapter().getDataSize() <= 0) {
                tryToRefresh(true, true);
            }
        } else {
            getAdapter().notifyDataSetChanged();
        }
        // A fresh millisecond-time key tags this broadcast, so that
        // onEventMaterialFavoritedChanged in this same instance recognises and skips its own event
        // while other lists still update.
        mFavoriteEventKey = System.currentTimeMillis() + "";
        EventBus.getDefault().post(new SessionState(mFavoriteEventKey, mFromFavorite, material.getId(), material.isHasInFavorite()));
    }


    private String mFavoriteEventKey;

    @Override
    public void executeOnShared(Material material) {
        EventBus.getDefault().post(new SessionMarker());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDiscoverShopProductEvent(SyncRecord syncRecord) {
        List<Material> datas = getAdapter().getData();
        if (datas != null) {
            for (Material material : datas) {
                if (material.getProductId() == syncRecord.timestamp) {
                    refresh(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMaterialFavoritedChanged(SessionState event) {
        // Events this instance posted carry its own key and are skipped. A null key means this
        // instance has not posted any yet.
        if (mFavoriteEventKey == null || !mFavoriteEventKey.equals(event.token)) {
            // In the favorites list, a disabled event reloads the list, so the item drops out on
            // the next load. Elsewhere, the item whose id equals expireTime takes its favorite
            // flag from verified and the list is redrawn.
            if (!event.enabled && mFromFavorite) {
                tryToRefresh(getAdapter().getDataSize() <= 0, true);
            } else {
                List<Material> datas = getAdapter().getData();
                if (datas != null) {
                    for (Material material : datas) {
                        if (material.getId() == event.expireTime) {
                            material.setHasInFavorite(event.verified);
                            getAdapter().notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }
}
