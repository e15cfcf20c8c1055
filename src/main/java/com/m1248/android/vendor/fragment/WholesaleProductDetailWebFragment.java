/*
 * Shows a product's description as HTML in a WebView by reading an asset template, putting the
 * description text in place of {description}, and rendering the result. Loading happens only when
 * both the data is set and page position 1 is selected; setData and notifyPageSelected each
 * trigger it, so either order of arrival works. Links that AppNavigator supports are opened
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
import com.m1248.android.vendor.model.wholesale.WholesaleProduct;
import com.midatia.common.kit.util.InputUtils;

public class WholesaleProductDetailWebFragment extends MBaseFragment {

    @BindView(R.id.web_view) WebView mWebView;

    private WholesaleProduct mData;
    /**
     * Last position passed to notifyPageSelected; it starts at 0, so setData alone does not load
     * anything until position 1 is selected.
     */
    private int mCurrentPos;

    private WebViewClient mClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isHandle = false;
            // Returning true cancels the WebView's own navigation; any other URL returns false and
            // loads in place.
            if (AppNavigator.isSupportedUrl(url)) {
                AppNavigator.openUrl(view.getContext(), url);
                isHandle = true;
            }
            return isHandle;
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wholesale_product_detail_web;
    }

    @Override
    protected void initViews(View view) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF -8");
        mWebView.setWebViewClient(mClient);
    }

    public void setData(WholesaleProduct data) {
        mData = data;
        if (mCurrentPos == 1) {
            loadData();
        }
    }

    private void loadData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        String data = InputUtils.readAsset("description.html");
        // Every literal {description} in the template is replaced with the product's description
        // text.
        data = data.replace("{description}", mData.getProductDescription());
        // Passed as a string with a null base URL, so the page has no origin for resolving
        // relative links.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    public void notifyPageSelected(int position) {
        this.mCurrentPos = position;
        if (position == 1) {
            if (mData != null) {
                loadData();
            }
        }
    }
}
