/*
 * Feeds a ListView for a wholesale detail screen from a single GetWholesaleInfoDetailResult passed
 * to setDetailResult. Row 0 is a header built from the whole result, and row 1 is one retained
 * cell holding a collapsible WebView for the product description. Rows from 2 on show the related
 * infos from getMoreInfoList and open their own detail screen when tapped. The web cell fills an
 * HTML asset with the description, loading it only once expanded. Page JavaScript then reports the
 * content height to resize, which stores it per position and applies it on the UI thread through
 * the activity set by setActivity.
 */
package com.m1248.android.vendor.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.view.WholesaleInfoDetailHeaderView;
import com.m1248.android.vendor.api.result.GetWholesaleInfoDetailResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.wholesale.WholesaleInfo;
import com.midatia.common.kit.util.InputUtils;

import java.util.HashMap;
import java.util.Map;

public class WholesaleInfoDetailAdapter extends BaseAdapter {
    private GetWholesaleInfoDetailResult detailResult;
    /**
     * The single web cell, returned again for row 1 so its WebView and loaded state survive list
     * recycling.
     */
    private View webCellView;
    /**
     * Content heights reported by the page, keyed by list position; only position 1 is ever bound
     * to the web cell.
     */
    private Map<Integer, Float> descriptionHeights = new HashMap<>();
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * With no result the list is empty; otherwise it is the related infos plus the header and web
     * rows, e.g. 3 related infos give 5 rows.
     */
    @Override
    public int getCount() {
        int index = 0;
        if (detailResult != null) {
            if (detailResult != null)
                index = detailResult.getMoreInfoList().size();
            index += 2;
        }
        return index;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (i == 0) {
            // A new header is built on every call and the recycled view is ignored for this row.
            WholesaleInfoDetailHeaderView vHeaderView = new WholesaleInfoDetailHeaderView(viewGroup.getContext());
            if (detailResult != null)
                vHeaderView.setData(detailResult);
            view = vHeaderView;
        } else if (i == 1) {
            // the web cell is kept so the WebView is not reloaded on every layout pass
            if (webCellView != null) view = webCellView;
            WebViewHolder webvh = null;
            // The default single view type means a recycled view may be the header or an info
            // cell, so the tag decides whether it can serve as the web cell.
            if (view != null && view.getTag() != null && view.getTag() instanceof WebViewHolder) {
                webvh = (WebViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_cell_wholesale_info_webview, null);
                webvh = new WebViewHolder(view);
                view.setTag(webvh);
            }
            webCellView = view;
            // Row 1 always passes position 1, which becomes the key into descriptionHeights.
            webvh.bind(i);
        } else {
            InfoViewHolder ivh = null;
            // As with the web row, only a view tagged with an InfoViewHolder is reused; anything
            // else is replaced by a fresh inflate.
            if (view != null && view.getTag() != null && view.getTag() instanceof InfoViewHolder) {
                ivh = (InfoViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_cell_wholesale_info, null);
                ivh = new InfoViewHolder(view);
                view.setTag(ivh);
            }
            // Rows 0 and 1 are taken, so row 2 maps to the first related info.
            final WholesaleInfo info = detailResult.getMoreInfoList().get(i - 2);
            ivh.image.setImageURI(Uri.parse(ImageUrls.thumb300(info.getProductMainThumbnail())));
            ivh.title.setText(info.getTitle());
            ivh.price.setText(PriceFormat.formatYuan(info.getPrice()));
            ivh.unit.setText(ivh.unit.getResources().getString(R.string.wholesale_count_format, info.getLimitMemberBuyQuantity()));
            ivh.total.setText(ivh.total.getResources().getString(R.string.wholesale_total_count_format, info.getLimitGroupedBuyQuantity()));
            // Remaining count is the grouped limit minus sold, e.g. 100 and 30 give 70.
            ivh.less.setText(ivh.less.getResources().getString(R.string.wholesale_less_count_format, info.getLimitGroupedBuyQuantity() - info.getSoldQuantity()));
            // The bar is scaled to the grouped limit, so 30 sold of 100 fills it to 30 percent.
            ivh.progress.setMax(info.getLimitGroupedBuyQuantity());
            ivh.progress.setProgress(info.getSoldQuantity());
            // Status 10 gets a gray, muted button; every other status gets the red action style.
            switch (info.getStatus()) {
                case 10:
                    ivh.opt.setText("准备中");
                    ivh.opt.setTextColor(ivh.opt.getResources().getColor(R.color.text_light));
                    ivh.opt.setBackgroundResource(R.drawable.btn_gray_round_selector);
                    break;
                default:
                    ivh.opt.setText("参与批货");
                    ivh.opt.setTextColor(ivh.opt.getResources().getColor(R.color.white));
                    ivh.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
                    break;
            }
            // A new listener is set on each bind so a recycled cell opens the info it now shows,
            // not the one it showed before.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.goWholesaleInfoDetail(v.getContext(), info.getId());
                }
            });
        }
        return view;
    }

    /**
     * Triggers a full refresh, so getCount and getView run again against the new result.
     */
    public void setDetailResult(GetWholesaleInfoDetailResult detailResult) {
        this.detailResult = detailResult;
        notifyDataSetChanged();
    }

    /**
     * Returns the description as is before it is put into the HTML template.
     */
    private CharSequence formatText(String text) {
        return text;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated InfoViewHolder_ViewBinding
     * class.
     */
    class InfoViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_unit)
        TextView unit;
        @BindView(R.id.btn_opt)
        TextView opt;
        @BindView(R.id.progress_bar)
        ProgressBar progress;
        @BindView(R.id.tv_total_count)
        TextView total;
        @BindView(R.id.tv_less_count)
        TextView less;

        InfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles the expand and collapse toggle for the description and loads the page lazily. It
     * also acts as the JavaScript bridge object named ViewHolder.
     */
    class WebViewHolder {
        private WebView webView;
        private TextView openButton, titleView;
        /**
         * Set on the first real load, so the HTML is loaded at most once per holder.
         */
        private boolean loaded;

        public WebViewHolder(View view) {
            webView = (WebView) view.findViewById(R.id.web_view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            openButton = (TextView) view.findViewById(R.id.tv_open_web);
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapsing hides the WebView and title; expanding shows them and calls bind,
                    // which performs the load that earlier binds skipped while the WebView was
                    // hidden.
                    if (webView.getVisibility() == View.VISIBLE) {
                        webView.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        openButton.setText("点击展开，查看图文详情");
                        openButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_down_tip_dark, 0);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        titleView.setVisibility(View.VISIBLE);
                        openButton.setText("点击收起，隐藏图文详情");
                        openButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_up_tip_dark, 0);
                        bind(position);
                    }
                }
            });
            setupWebView(webView);
        }

        /**
         * The list row this holder last bound, used as the key for reading and storing the
         * measured height.
         */
        private int position;

        private void bind(int position) {
            this.position = position;
            // A hidden WebView is never loaded, so the load waits for the first expansion.
            if (!loaded && webView.getVisibility() == View.VISIBLE) {
                loaded = true;
                // The asset's {description} placeholder is replaced with the product description
                // from the current result.
                String html = InputUtils.readAsset("description.html").replace("{description}", formatText(detailResult.getInfo().getProductDescription()));
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                // When a height was measured by an earlier load, it is applied straight away
                // rather than waiting for the page callback.
                if (descriptionHeights.get(position) != null) {
                    System.out.println("resize $$$$$$$$$$$");
                    resize(descriptionHeights.get(position));
                }
            }
        }

        private void setupWebView(WebView webView) {
            WebSettings settings = webView.getSettings();
            // JavaScript must be on for the page to call back into resize.
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    System.out.println("finish " + descriptionHeights.get(position));
                    // ask the page for its content height once, reported back through resize()
                    if (descriptionHeights.get(position) == null)
                        webView.loadUrl("javascript:ViewHolder.resize(document.getElementById('description').scrollHeight)");
                    super.onPageFinished(view, url);
                }
            });
            // Exposes this holder to page scripts as ViewHolder; only methods marked
            // @JavascriptInterface are callable from the page.
            webView.addJavascriptInterface(this, "ViewHolder");
        }

        /**
         * Called from page JavaScript off the UI thread, hence the post to the activity's UI
         * thread. The height is scaled by screen density with 10 added, e.g. 500 at density 2
         * gives a 1020 px tall WebView at full screen width.
         */
        @JavascriptInterface
        public void resize(final float height) {
            descriptionHeights.put(position, height);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.setLayoutParams(new LinearLayout.LayoutParams(activity
                            .getResources().getDisplayMetrics().widthPixels, (int) ((height + 10) * activity
                            .getResources().getDisplayMetrics().density)));
                    System.out.println("height " + height);
                }
            });
        }
    }
}
