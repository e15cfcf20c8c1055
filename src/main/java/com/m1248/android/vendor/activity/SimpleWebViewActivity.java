/*
 * Hosts a web page loaded from the launching intent, keeps login cookies matched to the app's
 * access token, and lets pages reach native features. Every navigation passes through the
 * WebViewClient. Custom appPay links start WeChat or Alipay payment through the presenter. Share
 * links open a share dialog, app-supported links go to the navigator, and a deposit-order URL
 * creates or pays a deposit order. Payment results come back through Handler messages for Alipay,
 * local broadcasts for WeChat and onActivityResult for the settlement screen; success loads the
 * callback URL saved from the appPay link. Page file inputs go through a chooser dialog to the
 * gallery or camera, and the pending upload callback waits in a field until a result or a cancel
 * answers it.
 */
package com.m1248.android.vendor.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.alipay.PayResult;
import com.m1248.android.vendor.activity.view.ChooseImageFromDialog;
import com.m1248.android.vendor.activity.view.WebOperationDialog;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUtils;
import com.m1248.android.vendor.model.DepositOrder;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.payment.PayPresenter;
import com.m1248.android.vendor.payment.PayPresenterImpl;
import com.m1248.android.vendor.payment.PayView;
import com.m1248.android.vendor.web.WebJsBridge;
import com.m1248.android.vendor.widget.ShareHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * As the PayView, this activity receives the presenter's callbacks for deposit order creation and
 * for the WeChat and Alipay payment info it requested.
 */
public class SimpleWebViewActivity extends MBaseActivity<PayView, PayPresenter> implements PayView {

    private static final String TAG = "WebView";
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.tv_error)
    TextView mTvError;

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";
    /**
     * Request code for the settlement pay screen; a RESULT_OK returned under this code finishes
     * the whole activity.
     */
    private static final int REQUEST_PAY_DEPOSIT_ORDER_CODE = 1;
    private String mTitle;
    private View mIvRight;
    private DepositOrder order;

    /**
     * Gallery and camera request codes; their values differ from REQUEST_PAY_DEPOSIT_ORDER_CODE so
     * onActivityResult can tell the three results apart.
     */
    private static final int REQUEST_CODE_IMAGE = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    /**
     * Message "what" values for mHandler; SDK_PAY_FLAG is posted by the Alipay pay thread, and
     * SDK_CHECK_FLAG is reported as an error with msg.obj appended.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Camera output file; pickFromCamera sets it before launching the camera, and both
     * onActivityResult and ImageProcessTask read it back after the photo is taken.
     */
    private File mCameraFile;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so Alipay results posted from the worker thread can safely touch dialogs,
     * toasts and the web view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the raw string returned by PayTask.pay on the worker thread.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();//同步获取结果
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        executeOnPaySuccess();
                    } else {
                        // Any status other than 9000 goes down the error path, so the saved
                        // callback URL is not loaded; 8000 only changes the toast to a "result
                        // being confirmed" message instead of a failure message.
                        if (TextUtils.equals(resultInfo, "8000")) {
                            executeOnPayError(20, "支付结果确认中！");
                        } else {
                            executeOnPayError(20, "出了点问题，支付失败！");
                        }
                    }
                    break;
                case SDK_CHECK_FLAG:
                    executeOnPayError(20, "检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Callback URL taken from the latest appPay link and loaded into the web view on payment
     * success; it stays set until another appPay link replaces it.
     */
    private String mPendingPayCallback;

    /**
     * Keeps the created order so that later taps on the deposit URL reuse it instead of creating
     * another, then opens the settlement screen for it.
     */
    @Override
    public void executeOnCreateDepositOrderSuccess(DepositOrder order) {
        this.order = order;
        goPayOrder();
    }

    @Override
    public void executeOnGetPayInfoForWechat(String result) {
        // The prepay JSON must contain all seven keys read below; getString throws on any missing
        // key, and the catch turns that into an error toast.
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            JSONObject json = new JSONObject(result);

            PayReq req = new PayReq();

            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            req.extData = "app data";
            // sendReq only hands the request to WeChat; the outcome comes back as a local
            // broadcast handled by mWechatPayReceiver, which also hides the wait dialog shown
            // next.
            api.sendReq(req);
            showWaitDialog("正在请求微信支付...", true);
        } catch (Exception e) {
            e.printStackTrace();
            executeOnPayError(30, "无法使用微信支付，请稍后再试");
        }
    }

    @Override
    public void executeOnPayWechatFailure(String errorMessage) {
        executeOnPayError(30, errorMessage);

    }

    @Override
    public void executeOnGetPayInfoForAliPay(final String result) {

        // PayTask.pay blocks until the user finishes, so it runs on a new thread and its result is
        // sent to mHandler for handling on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //支付宝支付为同步方法
                PayTask alipay = new PayTask(SimpleWebViewActivity.this);
                // Copies the outer parameter before the next line declares a local named result
                // that shadows it.
                String pay_info = result;
                String result = alipay.pay(pay_info, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void executeOnPayAlipayFailure(String errorMessage) {
        executeOnPayError(20, errorMessage);

    }

    /**
     * mWebView is null after onDestroy, so a late payment result only hides the dialog; with no
     * saved callback nothing is loaded.
     */
    private void executeOnPaySuccess() {
        hideWaitDialog();
        if (mWebView != null && !TextUtils.isEmpty(mPendingPayCallback)) {
            mWebView.loadUrl(mPendingPayCallback);
        }
    }

    /**
     * Shared failure path for both payment channels: it closes the wait dialog and shows the tip
     * as a short toast.
     */
    private void executeOnPayError(int resultCode, String mTip) {
        hideWaitDialog();
        Application.showToastShort(mTip);
    }

    private WebViewClient mClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Cookies are synced before any routing decision, so a URL that falls through to the
            // default loading already carries the current token cookie.
            syncCookies(url);
            boolean ret = false;
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equalsIgnoreCase("mobileYzl") && uri.getHost().equals("appPay")) {//app 支付调用

                String type = uri.getQueryParameter("type");
                String payOrderNumberList = uri.getQueryParameter("payOrderNumberList");
                String callbackUrl = uri.getQueryParameter("url");
                // invalid parameters fall through to the regular url handling
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(payOrderNumberList) && !TextUtils.isEmpty(callbackUrl)) {
                    // The callback is saved before payment starts so the success path knows what
                    // to load. A type other than wechat or alipay still consumes the link without
                    // starting any payment.
                    mPendingPayCallback = callbackUrl;
                    if ("wechat".equals(type)) {
                        // payOrderNumberList must be a JSON string array; with the example above,
                        // Gson yields {"A", "B"}.
                        presenter.payByWechat3(new Gson().fromJson(payOrderNumberList, String[].class));
                    } else if ("alipay".equals(type)) {
                        presenter.payByAlipay3(new Gson().fromJson(payOrderNumberList, String[].class));
                    }
                    return true;
                }
            }
            // Share links are checked first, so a URL that is both supported and a share link
            // opens the share dialog rather than the navigator.
            if (AppNavigator.isSupportedUrl(url) || AppNavigator.isShareUrl(url)) {
                if (AppNavigator.isShareUrl(url)) {
                    showShareDialog(url);
                    ret = true;
                } else {
                    AppNavigator.openUrl(view.getContext(), url);
                    ret = true;
                }
            } else if (url.startsWith("http://m.shop.example/deposit/orderCreate")) {
                if (Application.hasAccessToken()) {
                    if (order != null) {
                        goPayOrder();
                    } else {
                        presenter.createDepositOrder();
                    }
                } else {
                    AppNavigator.goSignIn(SimpleWebViewActivity.this, 0);
                }
                ret = true;
            } else {
                // Everything else gets the default handling, which lets the web view load the URL
                // itself.
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }

        // Per-load error flag: onPageStarted clears it, onReceivedError sets it, and
        // onPageFinished reads it to choose between the page and the error text.
        public boolean loadError;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadError = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadError = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // SSL errors cancel the request, so a page with a certificate error does not load.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The error display, script injection and super call all run only while the bound
            // error view is still present.
            if(mTvError != null){
                if (loadError) {
                    mTvError.setVisibility(View.VISIBLE);
                    // The error text depends on connectivity: offline shows the no-network string,
                    // otherwise a "page temporarily unavailable" message.
                    if (InputUtils.isNetworkConnected()) {
                        mTvError.setText("该页面暂时无法访问");
                    } else {
                        mTvError.setText(R.string.tip_no_network);
                    }
                } else {
                    mTvError.setVisibility(View.GONE);
                }
                String cookie = CookieManager.getInstance().getCookie(url);
                // The asset script is injected after every finished page, because each new
                // document drops scripts injected into the previous one.
                injectScriptFile(view, "localAppFunction.js");
                super.onPageFinished(view, url);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The request-based overload forwards to the URL-string form of the parent method.
            return super.shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    };

    /**
     * Registered in init and unregistered in onDestroy; only the two WeChat action names below are
     * acted on, and the failure extra becomes the toast text.
     */
    private BroadcastReceiver mWechatPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.vendor.pay_wechat_suc".equals(intent.getAction())) {
                executeOnPaySuccess();
            } else if ("com.m1248.android.vendor.pay_wechat_fail".equals(intent.getAction())) {
                executeOnPayError(30, intent.getStringExtra("key_wechat_pay_error"));
            }
        }
    };


    /**
     * Static launcher; init reads the title and URL back from these extras.
     */
    public static void goWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    /**
     * Builds a settlement request of type 3 holding the single pay order number of the current
     * order; order must be non-null here, and the result returns under
     * REQUEST_PAY_DEPOSIT_ORDER_CODE.
     */
    private void goPayOrder() {
        SettlementPayInfo info = new SettlementPayInfo();
        info.setType(3);
        info.setPayOrderNumbers(new String[]{
                order.getPayOrderNumber()
        });
        AppNavigator.goSettlementPay(this, info, REQUEST_PAY_DEPOSIT_ORDER_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        // A successful deposit payment closes the page. A cancelled gallery or camera result
        // answers the page's pending file request with null. A non-OK deposit result does nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAY_DEPOSIT_ORDER_CODE) {
            finish();
        } else {
            if (resultCode != RESULT_OK) {

                if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_IMAGE) {
                    handleUnSelectFile();
                }
            } else {
                if (requestCode == REQUEST_CODE_IMAGE) {
                    File mCacheFile = new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
                    mCacheFile.getParentFile().mkdirs();
                    // A returned data URI goes to whichever upload callback is pending, preferring
                    // the array form; a result without data is treated as a cancel.
                    if (mIntent.getData() != null) {
                        Uri uri = mIntent != null ? mIntent.getData() : null;
                        if (uploadMessageAboveL != null) {
                            onActivityResultAboveL(mIntent);
                        } else if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(uri);
                            uploadMessage = null;
                        }
                    } else {
                        handleUnSelectFile();
                    }
                } else if (requestCode == REQUEST_CODE_CAMERA) {
                    // A non-zero orientation sends the photo through ImageProcessTask to be
                    // rewritten upright first; otherwise the file is handed to the page as it is.
                    if (mCameraFile != null && mCameraFile.exists()) {
                        int degree = ImageUtils.readPictureDegree(mCameraFile.getAbsolutePath());
                        if (degree != 0) {
                            new SimpleWebViewActivity.ImageProcessTask(degree).execute();
                        } else {
                            handleSelectImage(mCameraFile);
                        }
                    }
                }
                // The parent only sees results that came back with RESULT_OK.
                super.onActivityResult(requestCode, resultCode, mIntent);
            }
        }
    }


    /**
     * Share links carry url, title, content and icon query parameters; for example url=X&title=T
     * with no content shares X with description T. A missing url or title shows nothing, and parse
     * errors are only logged.
     */
    private void showShareDialog(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String shareUrl = uri.getQueryParameter("url");
                String shareTitle = uri.getQueryParameter("title");
                String shareDesc = uri.getQueryParameter("content");
                String shareIcon = uri.getQueryParameter("icon");

                if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareTitle)) {
                    if (TextUtils.isEmpty(shareDesc)) {
                        shareDesc = shareTitle;
                    }
                    new ShareHelper(this, shareTitle, shareUrl, shareDesc, shareIcon, new ShareHelper.EmptyShareCallback()).showShareDialog(1);
                }
            } catch (Exception e) {
                AppLogger.debug(e.getMessage());
            }
        }
    }

    /**
     * Source 0 starts the camera flow and source 1 the gallery; other values do nothing.
     * Cancelling the dialog releases the pending upload callback so the page's file input gets an
     * answer.
     */
    private void openImageChooserActivity() {
        final ChooseImageFromDialog dialog = new ChooseImageFromDialog(this, new ChooseImageFromDialog.ImageSourceListener() {
            @Override
            public void onSourceSelected(int source) {
                switch (source) {
                    case 0:
                        handlePickCamera();
                        break;
                    case 1:
                        pickImage();
                        break;
                }
            }
        });
        dialog.setCancelListener(new ChooseImageFromDialog.CancelListener() {
            @Override
            public void onCancel() {
                handleUnSelectFile();
            }
        });
        dialog.show();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Answers both callback kinds with null and clears them, so the next chooser request starts
     * with no stale callback.
     */
    private void handleUnSelectFile() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * Hands over a file URI, preferring the array callback; only one of the two pending callbacks
     * is answered.
     */
    private void handleSelectImage(File imageFile) {
        Uri imageUri = Uri.fromFile(imageFile);
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(new Uri[]{imageUri});
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(imageUri);
            uploadMessage = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @NonNull
    @Override
    public PayPresenter createPresenter() {
        return new PayPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_simple_webview;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_webview;
    }

    /**
     * The toolbar's right icon is kept as the popup anchor, and the close icon finishes the
     * activity at once, unlike back, which first steps through web history.
     */
    @Override
    protected void initActionBar(final Toolbar toolbar) {
        super.initActionBar(toolbar);
        mIvRight = toolbar.findViewById(R.id.iv_right);
        View view = toolbar.findViewById(R.id.iv_close);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Back walks the web view's history while it can; only at the first page does it leave the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        new WebOperationDialog(this, new WebOperationDialog.ActionListener() {
            @Override
            public void onAddClick() {
                mWebView.reload();
            }

            @Override
            public void onShareClick() {
                requestShareInfo();
            }
        }).show(root, mIvRight);
    }


    private void requestShareInfo() {
        mWebView.loadUrl("javascript:window.yzlAppContainer.getCurrentPageShareInfo()");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        IntentFilter wechatPayFilter = new IntentFilter("com.m1248.android.vendor.pay_wechat_suc");
        wechatPayFilter.addAction("com.m1248.android.vendor.pay_wechat_fail");
        LocalBroadcastManager.getInstance(this).registerReceiver(mWechatPayReceiver, wechatPayFilter);
        Intent mIntent = getIntent();
        if (mIntent == null) {
            finish();
        } else {
            // The title comes from the extra or else from the data URI's title parameter. mTitle
            // keeps it so that onReceivedTitle never overrides an explicit title.
            String title = mIntent.getStringExtra(KEY_TITLE);
            if (TextUtils.isEmpty(title) && mIntent.getData() != null) {
                title = mIntent.getData().getQueryParameter("title");
            }
            mTitle = title;
            if (!TextUtils.isEmpty(title)) {
                setActionBarTitle(title);
            }
            // URL lookup order is the extra, then the data URI's url parameter, then the whole
            // data string; a data URI without a url parameter loads itself.
            String url = mIntent.getStringExtra(KEY_URL);
            if (TextUtils.isEmpty(url) && mIntent.getData() != null) {
                url = mIntent.getData().getQueryParameter("url");
            }
            if (TextUtils.isEmpty(url)) {
                url = mIntent.getDataString();
            }
            if (TextUtils.isEmpty(url)) {
                Application.showToastShort("参数不合法");
                finish();
            } else {
                mWebView.getSettings().setDomStorageEnabled(true);
                // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB app cache kept under the app's cache
                // directory.
                mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
                String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
                mWebView.getSettings().setAppCachePath(appCacheDir);
                mWebView.getSettings().setDatabaseEnabled(true);
                mWebView.getSettings().setAllowFileAccess(true);
                mWebView.getSettings().setAppCacheEnabled(true);
                mWebView.getSettings().setJavaScriptEnabled(true);
                String oldUserAgent = mWebView.getSettings().getUserAgentString();
                // The suffix appended to the default user agent lets served pages tell they are
                // running inside this container.
                mWebView.getSettings().setUserAgentString(oldUserAgent + "; clienttype/11; appwebcontainer/1.0_");
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    mWebView.getSettings().setMixedContentMode(0);
                }
                // Two JavaScript objects are exposed to pages: mobile1248 backed by WebJsBridge
                // and androidBridge backed by AndroidBridge below.
                mWebView.addJavascriptInterface(new WebJsBridge(), "mobile1248");
                mWebView.addJavascriptInterface(new AndroidBridge(), "androidBridge");
                mWebView.setWebViewClient(mClient);
                mWebView.setWebChromeClient(new ChromeClient());
                // Before Lollipop a CookieSyncManager must exist before cookies are synced; from
                // Lollipop on, third-party cookies are enabled for this web view instead.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.createInstance(this);
                } else {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
                }
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // A user change since the last load wipes every cookie so the previous user's
                // session does not carry over; session cookies are always removed. The new token
                // is then written by syncCookies, and only after that is the UID recorded.
                if (Application.getUID() != Application.getLastCookieUID()) {
                    cookieManager.removeAllCookie();
                }
                cookieManager.removeSessionCookie();
                cookieManager.removeSessionCookies(new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        onCookiesRemoved((Boolean) o);
                    }

                    public void onCookiesRemoved(Boolean value) {

                    }
                });

                syncCookies(url);
                Application.setLastCookieUID(Application.getUID());
                // Adds isFromApp=1 with "&" or "?" depending on whether the URL already has a
                // query.
                url = appClientParams(url);
                AppLogger.info("load url>" + url);
                mWebView.loadUrl(url);
            }
        }
    }

    private void clearAllCache() {
        deleteDatabase("WebView.db");
        deleteDatabase("WebViewCache.db");
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.clearFormData();
        getCacheDir().delete();
    }

    /**
     * Reads title, desc, link and imgUrl, using pageTitle when title is empty; for example
     * {"pageTitle":"P","link":"L"} shares L as P with description P. Without a title or link it
     * returns silently. Share success calls invokeWhenAppShared(true), while the favorite action
     * or a JSON error calls it with false.
     */
    private void handleShare(String shareInfo) {

        if (!TextUtils.isEmpty(shareInfo)) {
            try {
                JSONObject mJson = new JSONObject(shareInfo);
                String mTitle = mJson.optString("title");
                String mDesc = mJson.optString("desc");
                String mUrl = mJson.optString("link");
                String mPicUrl = mJson.optString("imgUrl");
                if (TextUtils.isEmpty(mTitle)) {
                    mTitle = mJson.optString("pageTitle");
                }
                if (TextUtils.isEmpty(mTitle) || TextUtils.isEmpty(mUrl))
                    return;
                if (TextUtils.isEmpty(mDesc) && !TextUtils.isEmpty(mTitle)) {
                    mDesc = mTitle;
                }
                new ShareHelper(this, mTitle, mUrl, mDesc, mPicUrl, new ShareHelper.EmptyShareCallback() {
                    @Override
                    public void onShareSuccess() {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(true)");
                        }
                    }

                    @Override
                    public void onFavorite() {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(false)");
                        }
                    }
                }).showShareDialog(1);
            } catch (Exception e) {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(false)");
                }
            }
        }
    }

    /**
     * Writes token and uid cookies for the URL's host. If an existing "token=" pair already equals
     * the current access token, nothing is written. For example "uid=5; token=abc" with token abc
     * is left as is. split("=", 2) keeps any "=" inside the value. After writing, the cookies are
     * synced (pre-Lollipop) or flushed so the next request sends them.
     */
    private void syncCookies(String url) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        Uri uri = Uri.parse(url);
        String domain = uri.getHost();
        if (domain == null || uri.getScheme() == null || !AppNavigator.isWebUri(uri)) {
            return; // tel: 等没有主机的链接和外站链接不带 cookie
        }
        String old_cookies = cookieManager.getCookie(domain);
        AppLogger.debug(TAG, " cookie:" + old_cookies);
        boolean needInit = true;
        String token = Application.getAccessToken();
        if (!TextUtils.isEmpty(old_cookies)) {
            String[] all = old_cookies.split(";");
            if (all != null && all.length > 0) {
                for (String item : all) {
                    String[] result = item.trim().split("=", 2);
                    if ("token".equals(result[0])) {
                        if (!TextUtils.isEmpty(token) && token.equals(result[1])) {
                            needInit = false;
                        }
                    }
                }
            }
        }
        if (needInit) {
            AppLogger.debug(TAG, "update token cookie");
            cookieManager.setCookie(domain, "token=" + Application.getAccessToken());
            cookieManager.setCookie(domain, "uid=" + Application.getUID());
            cookieManager.acceptCookie();
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        } else {
            AppLogger.debug(TAG, "no need udpate token cookie");
        }
        String newCookies = cookieManager.getCookie(domain);
        AppLogger.debug(TAG, "cookies 2:" + newCookies);
    }

    private String appClientParams(String url) {
        // Starts from the input so the original URL is returned if the appending step throws.
        String result = url;
        try {
            if (url.contains("?")) {
                result = url + "&isFromApp=1";
            } else {
                result = url + "?isFromApp=1";
            }
        } catch (Exception e) {
            AppLogger.debug(e.getMessage());
        }
        return result;
    }

    @Override
    public void onDestroy() {

        if (mWebView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mWebView.onPause();
            }
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
            System.gc();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWechatPayReceiver);
        super.onDestroy();
    }

    /**
     * Reads the whole asset into a buffer sized by available(), Base64-encodes it without line
     * breaks so it fits inside one single-quoted JavaScript string, and appends it to the page
     * head as a script tagged local=1. A read failure or an OutOfMemoryError skips the injection.
     */
    private void injectScriptFile(WebView view, String scriptFile) {
        if (view != null) {
            try {
                InputStream input;
                input = getAssets().open(scriptFile);
                byte[] buffer = new byte[input.available()];
                input.read(buffer);
                input.close();

                // String-ify the script byte-array using BASE64 encoding !!!
                String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
                StringBuilder builder = new StringBuilder();
                builder.append("javascript:(function() {")
                        .append("var parent = document.getElementsByTagName('head').item(0);")
                        .append("var script = document.createElement('script');")
                        .append("script.type = 'text/javascript';")
                        .append("script.setAttribute('local',1);")
                        // Tell the browser to BASE64-decode the string into your script !!!
                        .append("script.innerHTML = window.atob('" + encoded + "');")
                        .append("parent.appendChild(script)")
                        .append("})()");
                view.loadUrl(builder.toString());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same injection as injectScriptFile, but for script text received as a string; getBytes uses
     * the platform default charset before encoding.
     */
    private void injectScriptContent(WebView view, String content) {
        if (view != null) {
            try {
                // String-ify the script byte-array using BASE64 encoding !!!
                String encoded = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
                StringBuilder builder = new StringBuilder();
                builder.append("javascript:(function() {")
                        .append("var parent = document.getElementsByTagName('head').item(0);")
                        .append("var script = document.createElement('script');")
                        .append("script.type = 'text/javascript';")
                        .append("script.setAttribute('local',1);")
                        // Tell the browser to BASE64-decode the string into your script !!!
                        .append("script.innerHTML = window.atob('" + encoded + "');")
                        .append("parent.appendChild(script)")
                        .append("})()");
                view.loadUrl(builder.toString());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            }
        }
    }


    /**
     * Every line read gets a trailing "\n", so a non-empty result always ends with a newline; an
     * IOException returns whatever was read so far, or "" if the open failed.
     */
    public static String getFromAssets(Context context, String fileName) {
        String Result = "";
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                Result += line + "\n";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Result;
    }

    /**
     * Drives the progress bar and the title, and routes every file-chooser entry point into the
     * same image chooser dialog.
     */
    public class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any later progress below 100 shows it again, so each new load
            // shows its own progress.
            if (progressbar != null) {
                progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when no title came from the intent.
            if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                setActionBarTitle(title);
            }
        }

        /**
         * The single-URI chooser forms all store their callback in uploadMessage; only
         * onShowFileChooser uses the array callback.
         */
        public void chooseFile(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void chooseFileWithType(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            // Returning true tells the web view the app owns this chooser and will answer
            // filePathCallback itself.
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * JavaScript interface calls arrive off the main thread, so both methods post their work to
     * the web view's thread and skip it once the web view is gone.
     */
    public class AndroidBridge {
        @JavascriptInterface
        public void exec(final String script) {

            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Empty scripts are dropped; anything else is injected into the current
                        // page as a new script element.
                        if (!TextUtils.isEmpty(script)) {
                            injectScriptContent(mWebView, script);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void showShare(final String json) {
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        handleShare(json);
                    }
                });
            }
        }
    }

    /**
     * Opens the system image picker; its result returns under REQUEST_CODE_IMAGE.
     */
    private void pickImage() {
        Intent mIntent = new Intent(Intent.ACTION_PICK);
        mIntent.setType("image/*");
        startActivityForResult(mIntent, REQUEST_CODE_IMAGE);
    }

    /**
     * Permission request code; it travels through onRequestPermissionsResult, not
     * onActivityResult, so sharing the value 1 with the deposit request code causes no clash.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;

    /**
     * The camera opens only after the CAMERA permission is granted; a denial shows a toast.
     */
    private void handlePickCamera() {
        Permissions4M.get(this).requestPermissions(Manifest.permission.CAMERA)
                .requestCodes(REQUEST_PERMISSION_CAMERA)
                .requestPageType(1)
                .requestListener(new Wrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted() {
                        pickFromCamera();
                    }

                    @Override
                    public void permissionDenied() {
                        Application.showToastShort(com.m1248.android.vendor.R.string.tip_camera_permission_error);
                    }

                    @Override
                    public void permissionRationale() {

                    }
                }).request();
    }

    /**
     * Saves the photo to a timestamp-named JPEG in the cache directory and shares it through the
     * FileProvider authority packageName + ".provider". Write permission goes to every activity
     * that can handle the capture intent. Without such an activity nothing starts, and any
     * exception becomes a toast.
     */
    private void pickFromCamera() {
        try {
            mCameraFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis() + ".jpg");
            mCameraFile.getParentFile().mkdirs();
            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (mIntent.resolveActivity(getPackageManager()) != null) {
                if (mCameraFile != null) {
                    Uri uri = FileProvider.getUriForFile(this,
                            getApplicationContext().getPackageName() + ".provider",
                            mCameraFile);
                    List<ResolveInfo> resInfoList = getPackageManager()
                            .queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }

                    mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(mIntent, REQUEST_CODE_CAMERA);
                }
            }
        } catch (Exception e) {
            Application.showToastShort(getString(R.string.tip_take_photo_error));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to Permissions4M so the listener set in handlePickCamera is called.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Pending page upload callbacks, one of each kind at most; whichever is set is answered and
     * cleared by handleSelectImage, handleUnSelectFile or onActivityResultAboveL.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Runs the camera photo through ImageUtils off the main thread. It decodes with the arguments
     * 250 and 250, rotates by the given degree and overwrites the same file, showing a wait dialog
     * in between.
     */
    private class ImageProcessTask extends AsyncTask<Void, Void, Void> {

        private int rotationDegree;

        public ImageProcessTask(int rotationDegree) {
            this.rotationDegree = rotationDegree;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap bitmap = ImageUtils.decodeBitmap(mCameraFile, 250, 250);
            bitmap = ImageUtils.rotateBitmap(bitmap, rotationDegree);
            try {
                // A save failure is only logged; onImageProcessed then hands over whatever file is
                // at the path.
                ImageUtils.saveBitmap(mCameraFile.getAbsolutePath(), bitmap, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onImageProcessed(aVoid);
        }

        /**
         * Runs on the main thread after the rewrite: it closes the dialog and gives the page the
         * photo if the file still exists, otherwise it answers the page with null.
         */
        protected void onImageProcessed(Void aVoid) {
            super.onPostExecute(aVoid);
            hideWaitDialog();
            if (mCameraFile != null && mCameraFile.exists()) {
                handleSelectImage(mCameraFile);
            } else {
                handleUnSelectFile();
            }
        }
    }
}
