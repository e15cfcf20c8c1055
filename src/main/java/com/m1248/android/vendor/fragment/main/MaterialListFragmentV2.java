/*
 * Shows a one-column, paged list of materials and picks one of four list requests based on the
 * arguments read in onCreate. Adapter callbacks for product, share, favorite and avatar clicks
 * either navigate or hand work to the presenter, which answers through the execute and share
 * methods here. Sharing runs handleShare, then putaway, an earnings query and the share dialog, or
 * picture sharing. Picture sharing may first park the material in mPendingMaterial while storage
 * permission is requested. Between onCreateView and onDestroyView the fragment is on the EventBus
 * and follows MaterialInfo, SyncRecord and SessionState events from other pages, skipping favorite
 * events that carry its own mFavoriteEventKey.
 */
package com.m1248.android.vendor.fragment.main;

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
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.material.Category;
import com.m1248.android.vendor.model.material.Material;
import com.m1248.android.vendor.materialcategory.MaterialPresenter;
import com.m1248.android.vendor.materialcategory.MaterialPresenterImpl;
import com.m1248.android.vendor.materialcategory.MaterialView;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.base.RecyclerBaseAdapter;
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
 * Acts both as the list screen driven by the presenter, as a MaterialView, and as the adapter's
 * action listener, so row clicks come straight back into this fragment.
 */
public class MaterialListFragmentV2 extends BaseRecyclerClientFragment<GetBaseListPageResultV2<Material>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
        MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>,
        MaterialPresenter<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>, MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>>>
        implements MaterialListAdapterV2.MaterialActionListener, MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> {

    /**
     * Argument keys written by the instance factories and read back in onCreate; KEY_FROM,
     * KEY_SHOW_PUTAWAY and KEY_ARGS are public and may be used from outside.
     */
    private static final String KEY_PID = "key_pid";
    private static final String KEY_FAVORITE = "key_favorite";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_SHOW_PUTAWAY = "key_show_putaway";
    private static final String KEY_FOR_SEARCH = "key_for_search";
    private static final String KEY_KEYWORD = "key_keyword";
    private static final String KEY_SID = "key_shopid";
    private static final String KEY_CID = "key_cid";
    private static final String KEY_CATCODE = "key_category_code";
    /**
     * Request code for the goods detail screen; a RESULT_OK answer reloads the list in
     * onActivityResult.
     */
    private static final int REQUEST_DETAIL = 101;

    public static final String KEY_ARGS = "key_args";
    private GoodsDetailArgs mArgs;
    private int mFrom;

    private boolean mShowPutaway;
    /**
     * Each factory builds the same-named class from the material package and fills only the keys
     * for its mode; keys left out read back as 0, null or false.
     */
    public static com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 instance(int from, GoodsDetailArgs args, boolean showPutaway, boolean forSearch) {
        com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 f = new com.m1248.android.vendor.fragment.material.MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        bundle.putParcelable(KEY_ARGS, args);
        bundle.putBoolean(KEY_SHOW_PUTAWAY, showPutaway);
        bundle.putBoolean(KEY_FOR_SEARCH, forSearch);
        f.setArguments(bundle);
        return f;
    }
    /**
     * A positive pid selects the note-list request, and together with forSearch it also stops the
     * automatic first load.
     */
    public static com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 instance(long pid, boolean forSearch) {
        com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 f = new com.m1248.android.vendor.fragment.material.MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_PID, pid);
        bundle.putBoolean(KEY_FOR_SEARCH, forSearch);
        f.setArguments(bundle);
        return f;
    }

    /**
     * A positive shop id selects the shop's material request filtered by cid, and it turns off the
     * avatar jump to a shop.
     */
    public static com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 instance(long shopId, int cid) {
        com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 f = new com.m1248.android.vendor.fragment.material.MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CID, cid);
        bundle.putLong(KEY_SID, shopId);
        f.setArguments(bundle);
        return f;
    }

    /**
     * catCode only reaches the server in the last, general branch of getRequestObservable.
     */
    public static com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 instance(boolean fromFavorite, String catCode, int cid) {
        com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 f = new com.m1248.android.vendor.fragment.material.MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FAVORITE, fromFavorite);
        bundle.putString(KEY_CATCODE, catCode);
        bundle.putInt(KEY_CID, cid);
        f.setArguments(bundle);
        return f;
    }

    /**
     * The keyword is sent by the note, shop and general requests but not by the favorite request.
     */
    public static com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 instance(boolean fromFavorite, String keyword, boolean forSearch) {
        com.m1248.android.vendor.fragment.material.MaterialListFragmentV2 f = new com.m1248.android.vendor.fragment.material.MaterialListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        bundle.putBoolean(KEY_FAVORITE, fromFavorite);
        bundle.putBoolean(KEY_FOR_SEARCH, forSearch);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Filter state taken from the arguments; keyword alone can change later through tryRefresh.
     */
    private int mCid;
    private String mCatCode;
    private long mShopId;
    private long mProductId;
    private boolean mForSearch;
    private boolean mFromFavorite;
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so the request falls through to the
        // general material list.
        Bundle bundle = getArguments();
        if(bundle != null) {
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
        return null;
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>> parseCacheData(String cacheData) {
        // Gson gets the empty concrete subclass so the generic page type is fixed and the nested
        // Material items can be deserialized.
        return new Gson().fromJson(cacheData, MaterialListResponse.class);
    }
    static class MaterialListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>> {}

    /**
     * The keyword is stored before the attachment check, so a call made before the fragment is
     * added still sets the filter for the next load.
     */
    public void tryRefresh(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            tryToRefresh(false, true);
        }
    }

    @Override
    protected boolean refreshWhenInit() {
        // Example: pid 5 with forSearch true gives false, so a note search starts empty until
        // tryRefresh brings a keyword; otherwise the base class decides.
        return !(mProductId > 0 && mForSearch) && super.refreshWhenInit();
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    protected boolean handleAccountBroadcast() {
        return true;
    }

    /**
     * Set when a sign-in arrives while no view exists, then cleared and acted on in the next
     * onResume.
     */
    private boolean mNeedRefreshWhenResume;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here and unregistering in onDestroyView means the subscriber methods, which
        // touch the adapter, only run while a view exists.
        EventBus.getDefault().register(this);
        return v;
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
        // With no view the reload waits for onResume; otherwise it runs now, passing true only
        // when the adapter is empty.
        if (getView() == null) {
            mNeedRefreshWhenResume = true;
        } else {
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedRefreshWhenResume) {
            mNeedRefreshWhenResume = false;
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected RecyclerBaseAdapter generateAdapter() {
        // The last argument is true for every mode except the product note list.
        return new MaterialListAdapterV2(this, mFromFavorite, mProductId <= 0);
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
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> getRequestObservable(ApiService apiService, int page, int page_size) {
        // Order matters: a pid wins over a shop id, which wins over the favorite flag. Example:
        // pid 0, shop 8, favorite true gives the shop request. The last branch is reached only
        // when mFromFavorite is false.
        if(mProductId > 0) {
            return createApiService(ApiServiceClient.class).getNoteList(page, page_size, mProductId, keyword, Application.getAccessToken(), Application.getUID());
        } else if(mShopId > 0) {
            return createApiService(ApiServiceClient.class).getMaterialList(mShopId, page, page_size, mCid, keyword, Application.getAccessToken(), Application.getUID());
        } else if(mFromFavorite) {
            return createApiService(ApiServiceClient.class).getFavoriteMaterialList(page, page_size, 11, Application.getAccessToken(), Application.getUID());
        } else {
            return createApiService(ApiServiceClient.class).getMaterialListV2(mFromFavorite, page, page_size, mCid, mCatCode, keyword, 11, Application.getAccessToken(), Application.getUID());
        }
    }

    @Override
    public void onClickProduct(Material material) {
        // A material with no partner product ignores the click. When the product is already on
        // shelves, the last detail argument is the proxy product id instead of the product id.
        Material.PartnerProduct product = material.getPartnerProduct();
        if (product != null) {
            AppNavigator.goGoodsDetailFromFragment(this, new GoodsDetailArgs(product.getProductId(), 1, true, product.isHasOnShelves(),
                    product.isHasOnShelves() ? product.getProxyProductId() : product.getProductId()), REQUEST_DETAIL);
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
        // Only lists not already limited to a shop open the author's shop, and only when the
        // material carries a positive shop id.
        if (mShopId <= 0 && material.getShopId() > 0) {
            DiscoverProxyShopV2Activity.goShop(getActivity(), material.getShopId(), true);
        }
    }

    private void handleShare(Material material) {
        // A partner product not yet on shelves is put away first, and executeOnPutawaySuccess
        // calls back here afterwards. A material without a product id goes straight to picture
        // sharing. Anything else asks the presenter for earnings, which then opens the share
        // dialog.
        if (material.getPartnerProduct() != null && !material.getPartnerProduct().isHasOnShelves()) {
            presenter.putawayGoods(material);
        } else if(material.getProductId() <= 0) {
            handleNineShare(material);
        } else {
            presenter.queryEarn(material);
        }
    }

    @Override
    public void executeOnGetEarn(final Material material, int money) {
        // Reached after presenter.queryEarn; the money value is passed to the share dialog
        // unchanged.
        shareMaterial(material, money);
    }

    private void shareMaterial(final Material material, int money) {
        // The title falls back to the content when empty. Picking a platform copies the share text
        // to the clipboard, closing the dialog always moves on to picture sharing, and a
        // successful share is recorded by the presenter.
        new ShareHelper(getActivity(), material.getContent(), material.getSharedLink(), TextUtils.isEmpty(material.getTitle()) ? material.getContent() : material.getTitle(), material.getImage(), new ShareHelper.EmptyShareCallback() {
            @Override
            public void onPlatformPicked() {
                super.onPlatformPicked();
                if (InputUtils.copyToClipboard(generateShareContent(material))) {
                    Application.showToastShort("已复制素材文案到剪贴板~");
                }
            }

            @Override
            public void onDismiss() {
                handleNineShare(material);
            }

            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                presenter.recordShare(material);
            }

            @Override
            public void onFavorite() {
                super.onFavorite();

            }
        }).showShareMaterialDialog(money);
    }
    private String generateShareContent(Material material) {
        // Content comes first, then a blank line, then a labelled product link line if a short URL
        // exists, then a labelled video line with no trailing break. Example: content "abc", short
        // URL "u" and no media give "abc", two CRLFs, the product label with "u", and one CRLF.
        String content = material.getContent() + "\r\n\r\n";
        if(!TextUtils.isEmpty(material.getShortUrl())) {
            content = content + "商品链接:" + material.getShortUrl() + "\r\n";
        }
        if(!TextUtils.isEmpty(material.getMedia())) {
            content = content + "视频链接:" + material.getMedia();
        }
        return content;
    }
    /**
     * REQUEST_PERMISSION_4_SHARE is matched in onRequestPermissionsResult; REQUEST_CODE_SHARE is
     * only passed when launching the share.
     */
    private static final int REQUEST_CODE_SHARE = 1;
    private static final int REQUEST_PERMISSION_4_SHARE = 2;
    private void handleNineShare(Material material) {
        // Without thumbnails only a toast is shown. Without write permission the material is
        // parked in mPendingMaterial and both storage permissions are requested, and the share
        // resumes once they are granted.
        if (material.getThumbs() != null && material.getThumbs().size() > 0) {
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

    @Override
    public void sharePics(Material material, List<String> paths) {
        try {
            ArrayList<Uri> imagesUri = new ArrayList<Uri>();
            for (int i = 0; i < paths.size(); i++) {
                File f = new File(paths.get(i));
                Uri u;
                if(Build.VERSION.SDK_INT<24)
                {
                    u=Uri.fromFile(f);

                }else
                {
                    // 7.0才将其转换为content:Uri形式
                    try {
                        String url = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), f.getAbsolutePath(), f.getName(), null);

                        u = url != null ? Uri.parse(url) : null;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        u = null;
                    }
                }


                imagesUri.add(u);
            }

            // Uses the same text that the share dialog copies to the clipboard.
            StringBuffer shareText = new StringBuffer(generateShareContent(material));

            Intent intent = new Intent();
            // Targets a fixed activity of another app. If it is not installed,
            // startActivityForResult throws ActivityNotFoundException, a toast is shown and the
            // share is not recorded.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imagesUri);
            intent.setType("image");
            intent.putExtra("Kdescription", shareText.toString());

            startActivityForResult(intent, REQUEST_CODE_SHARE);
            // The share is recorded right after the launch and not on a result, since
            // onActivityResult does not handle REQUEST_CODE_SHARE.
            presenter.recordShare(material);
        } catch(ActivityNotFoundException e) {

            e.printStackTrace();
            Application.showToastShort("无法推广，请检查您是否已经安装微信客户端");
        }

    }
    private Material mPendingMaterial;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the detail screen reloads the list; every other result goes on to
        // the base class.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            refresh(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both results must be present and granted. On denial mPendingMaterial is kept until the
        // next permission request replaces it.
        if (requestCode == REQUEST_PERMISSION_4_SHARE && grantResults.length == 2 && PermissionUtils.verifyPermissions(grantResults)) {
            if (mPendingMaterial != null) {
                presenter.sharePictures(mPendingMaterial);
                mPendingMaterial = null;
            }
        }
    }

    @Override
    protected boolean needShowNoMore(int page) {
        // From page 2 on the "no more" footer is always shown; page 1 leaves the choice to the
        // base class.
        return page <= 1 ? super.needShowNoMore(page) : true;
    }

    @Override
    public String getListEmpty() {
        // Search text wins over favorite text, which wins over the default message.
        return mForSearch ? "sorry，没有找到相关素材~" : mFromFavorite ? "亲，还没有收藏任何素材哦~" : "暂无相关素材~";
    }

    @Override
    public void showEmpty(String emptyListText) {
        super.showEmpty(emptyListText);
    }

    @Override
    public void showError(String errorMessage, int code) {
        super.showError(errorMessage, code);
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
        // The event's count field picks the action: 1 means reload by category, 2 removes the row
        // whose id equals amount, 3 reloads if that id is listed.
        if (event.count == 1) {
            // A list with no category reloads on any such event. Otherwise it reloads only when
            // the event's categories include mCid. Example: mCid 7 with category ids 3 and 7
            // reloads once.
            if (mCid <= 0) {
                refresh(false);
            } else {
                if (event.categories != null && event.categories.size() > 0) {
                    for (Category c: event.categories) {
                        if (c.getId() == mCid) {
                            refresh(false);
                            break;
                        }
                    }
                }
            }
        } else if (event.count == 2) {
            // Only removes through handleRemoveNote when this list really holds the id.
            List<Material> data = ((MaterialListAdapterV2) getAdapter()).getData();
            for (Material material: data) {
                if (material.getId() == event.amount) {
                    handleRemoveNote(event.amount);
                    break;
                }
            }
        } else if (event.count == 3) {
            List<Material> data = ((MaterialListAdapterV2) getAdapter()).getData();
            for (Material material: data) {
                if (material.getId() == event.amount) {
                    refresh(false);
                    break;
                }
            }
        }
    }

    @Override
    public void executeOnPutawaySuccess(Material obj, PutawayResult putawayResult) {
        Application.showToastShort("上架成功~");
        Intent intent = new Intent();
        if (putawayResult.getIds() != null && putawayResult.getIds().size() > 0) {
            int pid = putawayResult.getIds().get(0);
            intent.putExtra("key_data", pid);
            if (putawayResult.getShareUrlMap() != null && TextUtils.isEmpty(obj.getSharedLink())) {
                String url = putawayResult.getShareUrlMap().get("" + pid);
                obj.setShortUrl(url);
                obj.setSharedLink(url);
            }
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        // Reload, then tell other pages with a SyncRecord holding the first id or 0, then run
        // handleShare again on the updated material to carry on sharing.
        tryToRefresh(getAdapter().getDataSize() <= 0, true);
        EventBus.getDefault().post(new SyncRecord(putawayResult.getIds() != null && putawayResult.getIds().size() > 0 ? putawayResult.getIds().get(0) : 0L, 0, obj.getProductId()));
        handleShare(obj);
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
        // The timestamp key goes out with the event so onEventMaterialFavoritedChanged can
        // recognize and skip this fragment's own change.
        mFavoriteEventKey = System.currentTimeMillis() + "";
        EventBus.getDefault().post(new SessionState(mFavoriteEventKey, mFromFavorite, material.getId(), material.isHasInFavorite()));
    }

    /**
     * Holds only the most recent key this fragment posted; it stays null until the first favorite
     * change here.
     */
    private String mFavoriteEventKey;

    @Override
    public void executeOnShared(Material entity) {
        // Called after the presenter records a share; only broadcasts a SessionMarker.
        EventBus.getDefault().post(new SessionMarker());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDiscoverShopProductEvent(SyncRecord event) {
        List<Material> data = getAdapter().getData();
        if (data != null) {
            for (Material m: data) {
                if (m.getProductId() == event.timestamp) {
                    refresh(false);
                }
            }
        }
    }

    private void handleRemoveNote(long id) {
        // The loop breaks right after removing the item, so iteration never goes on over the
        // changed list. An empty list switches to the empty state instead of reloading.
        for (Object o: getAdapter().getData()) {
            Material m = (Material) o;
            if (m.getId() == id) {
                getAdapter().getData().remove(m);
                getAdapter().notifyDataSetChanged();
                com.midatia.common.cache.CacheManager.remove(getCacheKey());
                if (getAdapter().getDataSize() <= 0) {
                    showEmpty(getListEmpty());
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMaterialFavoritedChanged(SessionState event) {
        // Events carrying this fragment's last key are ignored. A change from another page that
        // turns a favorite off makes the favorites list reload. Otherwise the row whose id equals
        // expireTime takes its favorite flag from verified.
        if (mFavoriteEventKey == null || !mFavoriteEventKey.equals(event.token)) {
            // other page changes the favorite state.
            if (!event.enabled && mFromFavorite) {
                // update materials.
                tryToRefresh(getAdapter().getDataSize() <= 0, true);
            } else {
                List<Material> data = getAdapter().getData();
                if (data != null) {
                    for (Material m: data) {
                        if (m.getId() == event.expireTime) {
                            m.setHasInFavorite(event.verified);
                            getAdapter().notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }
}
