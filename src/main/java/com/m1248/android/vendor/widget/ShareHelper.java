/*
 * Holds the content of one share (title, url, description, image url, copyable link, thumbnail
 * resource) and an optional callback, and opens one of two share dialogs. Each dialog action
 * dismisses the dialog and then does one of three things: it sends the content to the picked
 * platform through shareToPlatform, copies a link to the clipboard, or forwards to the callback.
 * shareToPlatform builds a Umeng web page from the share url, title, description and a thumbnail,
 * and sends it with ShareAction. While the share runs, it shows and hides a wait dialog on the
 * host activity. Fields are read when an action fires, so setters called after opening a dialog
 * still affect what is shared.
 */
package com.m1248.android.vendor.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.m1248.android.base.R;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper{

    /**
     * May be null; every call site checks it before use.
     */
    protected ShareCallback callback;
    protected Activity activity;
    protected String title;
    protected String url;
    protected String description;
    protected String imageUrl;
    /**
     * When non-empty, the copy actions copy this verbatim instead of the url built by
     * buildShareUrl.
     */
    protected String link;
    /**
     * Used as the thumbnail only when the image url is empty and this is above zero.
     */
    protected int thumbResId;

    /**
     * Defaults to true, so a logged-in user's id is added to the shared url unless a caller turns
     * it off.
     */
    protected boolean appendUserId = true;

    /**
     * Leaves imageUrl null, so the thumbnail falls back to thumbResId or the app icon.
     */
    public ShareHelper(Activity activity, String title, String url, String description, ShareCallback callback){
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.description = description;
        this.callback = callback;
    }


    public ShareHelper(Activity activity, String title, String url, String description, String imageUrl, ShareCallback callback){
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.description = description;
        this.imageUrl = imageUrl;
        this.callback = callback;
    }

    public void setAppendUserId(boolean appendUserId) {
        this.appendUserId = appendUserId;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    /**
     * The type is passed straight to ShareDialog; each listener method dismisses the dialog before
     * or after its own work, so one tap closes it.
     */
    public void showShareDialog(int type){
        final ShareDialog dialog;
        dialog = new ShareDialog(getActivity(),type);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setShareListener(new ShareDialog.OnShareActionListener() {
            @Override
            public void onShare(SHARE_MEDIA media) {
                // The share is started before the dialog is dismissed and before the callback
                // hears that a platform was picked.
                shareToPlatform(media);
                dialog.dismiss();
                if (callback != null)
                    callback.onPlatformPicked();
            }

            @Override
            public void onCopyLink() {
                dialog.dismiss();
                try {
                    // Copies the explicit link if set, else the share url with the user id rule
                    // applied; a clipboard failure is caught, so the toast is only shown on
                    // success.
                    InputUtils.copyToClipboard(TextUtils.isEmpty(getLink())?buildShareUrl():getLink());
                    Application.showToastShort(R.string.link_copy);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onContact() {
                dialog.dismiss();
                if (callback != null)
                    callback.onReport();
            }

            @Override
            public void onClient() {
                dialog.dismiss();
                if (callback != null)
                    callback.onCopyLink();
            }

            @Override
            public void onMultiImage() {
                dialog.dismiss();
                if (callback != null)
                    callback.onDismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showShareDialog but with ShareMaterialDialog, whose five actions map to the
     * same five outcomes in the same order.
     */
    public void showShareMaterialDialog(int type) {
        final ShareMaterialDialog dialog = new ShareMaterialDialog(activity, type);
        dialog.setListener(new ShareMaterialDialog.ShareActionListener() {
            @Override
            public void onShare(SHARE_MEDIA media) {
                shareToPlatform(media);
                dialog.dismiss();
                if (callback != null) {
                    callback.onPlatformPicked();
                }
            }

            @Override
            public void onCopy() {
                dialog.dismiss();
                try {
                    InputUtils.copyToClipboard(TextUtils.isEmpty(getLink())?buildShareUrl():getLink());
                    Application.showToastShort(R.string.link_copy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShareLink() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onReport();
                }
            }

            @Override
            public void onShareText() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCopyLink();
                }
            }

            @Override
            public void onShareImage() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        dialog.show();
    }

    // 标题
    private String getTitle() {
        return title == null ? "" : title;
    }

    // 链接
    private String buildShareUrl() {
        if(Application.hasAccessToken() && !TextUtils.isEmpty(url) && !url.startsWith("http://s.shopapp.example") && !url.startsWith("http://s.shopapp-cn.example") && appendUserId) {
            // A url that already carries the parameter is returned unchanged, so the id is never
            // added twice.
            if(!url.contains("wxShareUserId=")) {
                return url+(url.contains("?")?"&":"?")+"wxShareUserId="+Application.getUID();
            }
            return url;
        }
        // In every other case a null url becomes "", so UMWeb and the clipboard never get null
        // from here.
        return url == null ? "" : url;
    }

    // 描述
    private String getDescription() {
        // Falls back to the raw title, which may itself be null, not to the "" from getTitle.
        return description == null ? title : description;
    }

    // 图片
    private String getImageUrl() {
        // Logs on every call, and shareToPlatform calls it twice per share.
        String img = ImageUrls.normalizeThumb300(imageUrl);
        AppLogger.log("ShareHelper","分享图片:"+img);
        return img;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link){
        this.link=link;
    }

    public String getLink() {
        return link;
    }

    /**
     * Must run with an activity that is an MBaseActivity, because each share listener callback
     * casts the activity to that type.
     */
    private void shareToPlatform(SHARE_MEDIA media) {
        UMWeb web = new UMWeb(buildShareUrl());
        web.setTitle(getTitle());
        web.setDescription(getDescription());

        // Thumbnail order: the image url, then a positive thumbResId, then the bundled app icon.
        if(!TextUtils.isEmpty(getImageUrl())) {
            web.setThumb(new UMImage(activity, getImageUrl()));
        } else if (getThumbResId() > 0) {
            web.setThumb(new UMImage(activity, getThumbResId()));
        } else {
            web.setThumb(new UMImage(activity, R.mipmap.ic_share_app_icon));
        }

        // The description is sent both as the text and inside the web page.
        new ShareAction(activity).withText(getDescription())
                .withMedia(web)
                .setPlatform(media)
                .setCallback(new UMShareListener(){

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        MBaseActivity activity = (MBaseActivity) ShareHelper.this.activity;
                        // The wait dialog is only shown while the activity is visible; onResult,
                        // onError and onCancel each hide it.
                        if(activity!=null && activity.isVisible()){
                            activity.showWaitDialog("正在跳转分享...",true);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only success shows a toast and notifies the callback; error and cancel
                        // just hide the wait dialog.
                        Application.showToastShort(R.string.share_success);
                        MBaseActivity activity = (MBaseActivity) ShareHelper.this.activity;
                        if(activity!=null){
                            activity.hideWaitDialog();
                        }
                        if(callback != null)
                            callback.onShareSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        MBaseActivity activity = (MBaseActivity) ShareHelper.this.activity;
                        if(activity!=null){
                            activity.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        MBaseActivity activity = (MBaseActivity) ShareHelper.this.activity;
                        if(activity!=null){
                            activity.hideWaitDialog();
                        }
                    }
                })
                .share();
    }

    /**
     * Receives the share dialogs' actions and the share result; the callback is called after the
     * dialog has been dismissed.
     */
    public interface ShareCallback {
        void onPlatformPicked();
        void onImageAction();
        void onFavorite();
        void onShareSuccess();
        void onCopyLink();
        void onReport();
        void onDismiss();
    }

    /**
     * No-op implementation, so a caller can extend it and override only the events it needs.
     */
    public static class EmptyShareCallback implements ShareCallback {

        @Override
        public void onPlatformPicked() {
        }

        @Override
        public void onImageAction() {
        }

        @Override
        public void onFavorite() {
        }

        @Override
        public void onShareSuccess() {
        }

        @Override
        public void onCopyLink() {
        }

        @Override
        public void onReport() {

        }

        @Override
        public void onDismiss() {

        }
    }
}
