/*
 * Shows a product's HTML description in a WebView, loading it only once position 1 is selected and
 * description text has been set. initViews, setData and notifyPageSelected all end up in loadData,
 * so the page loads no matter which of them runs last. Links that AppNavigator supports open
 * through it instead of inside the WebView.
 */
package com.m1248.android.vendor.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.base.MBaseFragment;
import com.midatia.common.kit.util.InputUtils;

public class GoodsDetailWebFragment extends MBaseFragment{
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Page position passed to notifyPageSelected; loading happens only when this is 1.
     */
    private int mCurrentPos;
    private String mData;

    private WebViewClient mClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself; all other URLs load in
            // place.
            if (AppNavigator.isSupportedUrl(url)) {
                AppNavigator.openUrl(view.getContext(), url);
                return true;
            }

            return false;
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods_detail_web;
    }

    @Override
    protected void initViews(View v) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF -8");

        mWebView.setWebViewClient(mClient);
        // Covers text and selection arriving before the views were bound.
        if (mCurrentPos == 1 && mData != null) {
            loadData();
        }
    }

    public void setData(String data) {
        mData = data;

        if (mCurrentPos == 1) {
            loadData();
        }
    }

    private void loadData() {
        // setData and notifyPageSelected can run before initViews binds the view, so this returns
        // early then.
        if (mWebView == null) {
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        String content = InputUtils.readAsset("description.html");
        // The asset template's {description} placeholder is replaced with the stored text, and the
        // page is loaded with no base URL.
        mWebView.loadDataWithBaseURL(null, content.replace("{description}", mData), "text/html", "utf-8", null);
    }

    public void notifyPageSelected(int pos) {
        mCurrentPos = pos;

        if (mCurrentPos == 1 && mData != null) {
            loadData();
        }
    }
}
