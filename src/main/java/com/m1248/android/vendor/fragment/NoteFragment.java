/*
 * Shows a paged list of Material notes for one product, loaded through
 * ApiServiceClient.getNoteList with an optional search keyword and cached under a key built from
 * the product and user. The presenter performs delete, share counting, putaway and picture
 * preparation, then calls back executeOnDeleteNoteSuccess, executeOnShareAddCountSuccess,
 * executeOnPutawaySuccess or sharePics here to update the adapter or launch sharing. A local
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, refreshes after a
 * publish and removes notes deleted by other instances; mSender lets it ignore its own delete
 * broadcast. Sharing either prompts for putaway, opens a link share dialog, or sends several
 * images once storage permission is granted.
 */
package com.m1248.android.vendor.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.NoteListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.PutawayResult;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.midatia.common.cache.CacheManager;
import com.m1248.android.vendor.note.NotePresenter;
import com.m1248.android.vendor.note.NotePresenterImpl;
import com.m1248.android.vendor.note.NoteView;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.Note;
import com.m1248.android.vendor.model.material.Material;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.utils.PermissionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Deprecated
public class NoteFragment extends BaseListClientFragment<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>, NoteView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>, NotePresenter<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>, NoteView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>>> implements NoteListAdapter.NoteActionListener, NoteView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> {

    /**
     * Set when a sign-in or publish event arrives while no view exists; onResume clears it and
     * refreshes once.
     */
    private boolean mNeedRefreshWhenResume;

    /**
     * KEY_FROM, KEY_ARGS, KEY_SHOW_PUTAWAY and KEY_FOR_SEARCH are the argument keys written by
     * instance() and read back in onCreate.
     */
    public static final String KEY_FROM = "key_from";
    public static final String KEY_ARGS = "key_args";
    public static final String KEY_SHOW_PUTAWAY = "key_show_putaway";
    private static final String KEY_FOR_SEARCH = "key_for_search";

    private int mFrom;
    private GoodsDetailArgs mArgs;
    private boolean mShowPutaway;
    private boolean mForSearch;

    private static final int REQUEST_CODE_SHARE = 1;
    private static final int REQUEST_PERMISSION_4_SHARE = 2;
    /**
     * Note waiting for the storage permission result; set in handleNineShare, then shared and
     * cleared in onRequestPermissionsResult once both permissions are granted.
     */
    private Material mPengdingNote;
    /**
     * Timestamp of the last delete broadcast this fragment sent; 0 until the first delete.
     */
    private long mSender;

    private BroadcastReceiver mNoteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A publish follows the same path as sign-in: refresh now if the view exists,
            // otherwise on the next resume.
            if ("com.m1248.android.vendor.INTENT_NOTE_PUBLISHED".equals(intent.getAction())) {
                onAccountSignIn();
            } else if ("com.m1248.android.vendor.INTENT_DEL_NOTE".equals(intent.getAction())) {
                AppLogger.debug("BaseListFragment", "receive:del note");
                // skip broadcasts sent by this fragment itself
                if (intent.getLongExtra("key_sender", 0) != mSender) {
                    AppLogger.debug("BaseListFragment", "not my broadcast.");
                    // A missing id reads as 0, which handleRemoveNote then looks up like any other
                    // id.
                    int noteId = intent.getIntExtra("key_note_id", 0);
                    handleRemoveNote(noteId);
                }
            }
        }
    };

    /**
     * Linear scan that removes only the first item whose id matches and drops the cached list so a
     * later cache load cannot bring the note back. Each item is cast to Note, so the adapter items
     * must be Note instances or the cast throws.
     */
    private void handleRemoveNote(int noteId) {
        for (Object obj : getAdapter().getItems()) {
            Note n = (Note) obj;
            if (n.getId() == noteId) {
                getAdapter().remove(obj);
                getAdapter().notifyDataSetChanged();
                CacheManager.remove(getCacheKey());
                break;
            }
        }
    }

    /**
     * Search keyword passed to getNoteList; null until tryRefresh sets it.
     */
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mArgs stays null, yet getCacheKey, generateAdapter and
        // getRequestObservable dereference it, so the fragment must be built through instance().
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFrom = bundle.getInt(KEY_FROM);
            mArgs = bundle.getParcelable(KEY_ARGS);
            mShowPutaway = bundle.getBoolean(KEY_SHOW_PUTAWAY);
            mForSearch = bundle.getBoolean(KEY_FOR_SEARCH, false);
        }
        IntentFilter filter = new IntentFilter("com.m1248.android.vendor.INTENT_NOTE_PUBLISHED");
        filter.addAction("com.m1248.android.vendor.INTENT_DEL_NOTE");
        // Registered for the fragment's whole lifetime rather than the view's, which is why
        // onAccountSignIn checks getView before refreshing.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNoteReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNoteReceiver);
    }

    @Override
    public String getCacheKey() {
        // Example: product id 12 and UID 34 give "12_new_cache_note_34_", so each user and product
        // has its own cached list.
        return mArgs.getProductId() +
                "_new_cache_note_" + Application.getUID() + "_";
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>> parseCacheData(String data) {
        // The concrete NoteCacheResponse subclass fixes the generic type arguments, letting Gson
        // build the nested page and Material objects despite type erasure.
        return new Gson().fromJson(data, NoteCacheResponse.class);
    }

    /**
     * The keyword is stored even when the fragment is not attached, so the first load after
     * attaching still uses it.
     */
    public void tryRefresh(String keyword) {
        this.keyword = keyword;
        if (!isAdded()) {
            return;
        }
        tryToRefresh(false, true);
    }

    @Override
    protected boolean refreshWhenInitViews() {
        // Search instances do not load on view creation; they wait for tryRefresh to provide a
        // keyword.
        return !mForSearch;
    }

    public static NoteFragment instance(int from, GoodsDetailArgs goodsDetailArgs, boolean showPutaway, boolean forSearch) {
        NoteFragment fragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        bundle.putParcelable(KEY_ARGS, goodsDetailArgs);
        bundle.putBoolean(KEY_SHOW_PUTAWAY, showPutaway);
        bundle.putBoolean(KEY_FOR_SEARCH, forSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean handleAccountBroadcast() {
        return true;
    }

    @Override
    protected void onAccountSignOut() {
        super.onAccountSignOut();
        if (getView() == null) {
        } else {
        }
    }

    @Override
    protected void onAccountSignIn() {
        super.onAccountSignIn();
        if (getView() == null) {
            mNeedRefreshWhenResume = true;
            return;
        }
        // Passes true only when the adapter has no data, false otherwise.
        refresh(getAdapter().getDataCount() > 0 ? false : true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedRefreshWhenResume) {
            mNeedRefreshWhenResume = false;
            // Same rule as onAccountSignIn: true only for an empty list.
            refresh(getAdapter().getDataCount() <= 0 ? true : false);
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // A product id of 0 or less passes true to the adapter, marking a list not tied to a
        // single product.
        return new NoteListAdapter(mArgs.getProductId() <= 0, this);
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    public NotePresenter<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>, NoteView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>> createPresenter() {
        return new NotePresenterImpl();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> getRequestObservable(ApiService apiService, int pageIndex, int pageSize) {
        return createApiService(ApiServiceClient.class).getNoteList(pageIndex, pageSize, mArgs.getProductId(), keyword, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public void onClickProduct(Material note) {
    }

    @Override
    public void onClickShare(final Material note) {
        handleShare(note);
    }

    @Override
    public void onClickDelete(final Material note) {
        new CustomDialog.Builder(getActivity())
                .setMessage(R.string.delete_note_message)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletion goes through the presenter; on success it calls
                        // executeOnDeleteNoteSuccess.
                        presenter.deleteNote(note);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void handleShare(final Material note) {
        // While putaway is still offered, every share click shows this prompt instead;
        // executeOnPutawaySuccess clears the flag so later clicks share directly.
        if (mShowPutaway) {
            new CustomDialog.Builder(getActivity())
                    .setTitle("分享商品素材")
                    .setMessage("一键将商品上架到您的店铺即可分享")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton("立即上架", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.putaway(mFrom, mArgs);
                        }
                    })
                    .show();
            return;
        }
        // Notes with no product id skip the link dialog and go straight to the multi-image share.
        if (note.getProductId() <= 0) {
            handleNineShare(note);
            return;
        }
        ShareHelper shareHelper = new ShareHelper(getActivity(), note.getContent(), note.getSharedLink(), note.getTitle(), note.getImage(), new ShareHelper.EmptyShareCallback() {
            @Override
            public void onShareSuccess() {
                // The share count is only added when the dialog reports success.
                presenter.addShareCount(note);
            }

            @Override
            public void onDismiss() { // "multi image" button of the share dialog
                handleNineShare(note);
            }
        });
        shareHelper.setLink(note.getShortUrl());
        shareHelper.setAppendUserId(false);
        shareHelper.showShareDialog(3);
    }

    private void handleNineShare(final Material note) {
        // A null or empty thumbnail list shows a toast and stops before any permission request.
        if (note.getThumbs() == null || note.getThumbs().size() <= 0) {
            Application.showToastShort("该素材没有可以用于推广的图片哦~");
            return;
        }
        // Only the write permission is checked, but both storage permissions are requested, and
        // onRequestPermissionsResult resumes only when exactly two grants come back.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mPengdingNote = note;
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_4_SHARE);
        } else {
            // The presenter prepares local picture files and then calls sharePics(note, pics).
            presenter.sharePics(note);
        }
    }

    @Override
    public void sharePics(Material note, List<String> pics) {
        try {
            ArrayList<Uri> imageUris=new ArrayList<>();
            for (int i = 0 ; i < pics.size(); i++) {
                File file = new File(pics.get(i));
                // The Uri stays null if MediaStore returns no path or the file is missing; null is
                // still added, so the list keeps one entry per path in pics.
                Uri imageUri = null;
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUri=Uri.fromFile(file);
                } else {
                    // file Uris are not allowed here, so insert into MediaStore for a content Uri
                    try {
                        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(),file.getName(),null);
                        if (path != null) {
                            imageUri=Uri.parse(path);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                imageUris.add(imageUri);
            }
            // Example: content "abc", short URL "u" and no media give "abc\r\n\r\n" plus the
            // product-link label, "u" and "\r\n".
            String shareTitle = note.getContent() + "\r\n\r\n";
            if (!TextUtils.isEmpty(note.getShortUrl())) {
                shareTitle += "商品链接:" + note.getShortUrl() + "\r\n";
            }
            if (!TextUtils.isEmpty(note.getMedia())) {
                shareTitle += "视频链接:" + note.getMedia();
            }
            StringBuffer shareStr = new StringBuffer(shareTitle);
            Intent intent = new Intent();
            // An explicit component targets one external app; if it is not installed,
            // startActivityForResult throws ActivityNotFoundException and the catch below shows a
            // toast.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            intent.setType("image/*");
            intent.putExtra("Kdescription", shareStr.toString());
            startActivityForResult(intent, REQUEST_CODE_SHARE);
            // The count is added as soon as the share activity launches; onActivityResult does not
            // check the outcome.
            presenter.addShareCount(note);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Application.showToastShort("无法推广，请检查您是否已经安装微信客户端");
        }
    }

    @Override
    public void executeOnShareAddCountSuccess(Material deletedNote) {
        // Redraws the rows in place without reloading the list.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void executeOnDeleteNoteSuccess(Material deletedNote) {
        getAdapter().remove(deletedNote);
        getAdapter().notifyDataSetChanged();
        CacheManager.remove(getCacheKey());
        // When the last visible note is removed, reloads so the next page or the empty state
        // appears.
        if (getAdapter().getDataCount() <= 0)
            refresh();
        Intent intent = new Intent("com.m1248.android.vendor.INTENT_DEL_NOTE");
        intent.putExtra("key_note_id", deletedNote.getId());
        // mSender is assigned before sending, so this fragment's own receiver sees an equal value
        // and skips the removal already done above, while other instances compare against their
        // own mSender and remove the note.
        intent.putExtra("key_sender", mSender = System.currentTimeMillis());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void executeOnPutawaySuccess(PutawayResult result) {
        // Cleared so later share clicks skip the putaway prompt.
        mShowPutaway = false;
        Application.showToastShort("上架成功");
        Intent intent = new Intent();
        if (result.getIds() != null && result.getIds().size() > 0) {
            // Only the first returned id is passed back under "key_data"; with no ids the activity
            // still gets RESULT_OK but no extra.
            intent.putExtra("key_data", (Serializable) result.getIds().get(0));
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        // Reloads so the list reflects the product's new state, with true as the first argument
        // only when the list is empty.
        tryToRefresh(getAdapter().getDataCount() <= 0, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_4_SHARE) {
            // On denial mPengdingNote is left set until the next request replaces it; it is only
            // cleared after a successful share call.
            if (grantResults.length == 2 && PermissionUtils.verifyPermissions(grantResults)) {
                if (mPengdingNote != null) {
                    presenter.sharePics(mPengdingNote);
                    mPengdingNote = null;
                }
            }
        }
    }

    @Override
    public String getListEmpty() {
        return getString(R.string.tip_empty_note_list);
    }

    /**
     * Empty subclass that exists only so parseCacheData can hand Gson a class with its full
     * generic type.
     */
    static class NoteCacheResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>> {
    }
}
