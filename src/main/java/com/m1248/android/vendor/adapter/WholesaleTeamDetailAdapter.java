/*
 * Feeds a list that shows one wholesale team. Row 0 is a header with the team's status, prices,
 * counts and a countdown. Row 1 holds a WebView with the product description. Each later row is
 * another wholesale item from the result's more-info list. setResult stores the fetched detail and
 * refreshes the list, and obtainView then chooses the row kind by position and binds it from that
 * shared result. The description WebView lives in one retained cell, loads its HTML once, and
 * reports its rendered height back through a JavaScript bridge so that the row can be sized to
 * fit.
 */
package com.m1248.android.vendor.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.api.result.GetWholesaleTeamDetailResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.wholesale.WholesaleInfo;
import com.m1248.android.vendor.widget.CountDownTimerView;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

import java.util.HashMap;
import java.util.Map;

public class WholesaleTeamDetailAdapter extends BaseListAdapter{

    private static final String TAG = "WholesaleTeamDetailAdapter";
    private View headerView;
    /**
     * The single description row, kept across binds so that position 1 reuses the same WebView,
     * with its loaded page and size, rather than whatever convertView the list offers.
     */
    private View webViewCell;
    private GetWholesaleTeamDetailResult detailResult;

    /**
     * Countdown view of the most recently bound header, returned by getTimerView; bindHeaderDetail
     * cancels the previous one before replacing it.
     */
    CountDownTimerView timerView;
    /**
     * Handed to each header countdown as it is bound.
     */
    private CountDownTimerView.CountDownListener listener;
    private boolean dataLoaded;
    /**
     * Needed by WebViewHolder.resize to post layout changes to the UI thread, so setActivity must
     * be called before a description height is reported.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // measured description heights, keyed by list position
    private Map<Integer, Float> webViewHeights = new HashMap<>();

    public CountDownTimerView getTimerView() {
        return timerView;
    }
    private boolean pendingRefresh;

    public WholesaleTeamDetailAdapter(CountDownTimerView.CountDownListener listener) {
        this.listener = listener;
    }

    // header row, description row, then the other wholesale items
    @Override
    public int getDataCount() {
        // Two fixed rows are added once a result exists. With a base count of 0 and three
        // more-info items this gives 0 + 2 + 3 = 5 rows. A null or empty list gives only the 2
        // fixed rows, and before setResult the base count is used alone.
        return detailResult != null ?
                (detailResult.getMoreInfoList() != null && detailResult.getMoreInfoList().size() > 0 ? super.getDataCount() + 2 + detailResult.getMoreInfoList().size():super.getDataCount() + 2)
                : super.getDataCount();
    }

    @Override
    public void bindViewHolder(int groupPosition, BaseListAdapter.ViewHolder viewHolder, int childPosition, Object data) {

    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int groupType, int groupPosition, ViewGroup parent) {
        return null;
    }

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // The header is inflated fresh on every bind, so each call gets new views and a new
        // countdown. bindStatus and bindHeaderDetail fill it from detailResult.
        if(position == 0){
            view = inflateView(parent, R.layout.list_header_wholesale_team_detail);
            bindStatus(view);
            bindHeaderDetail(view);
        }else if(position ==1 ){
            // Once created, the retained cell always wins over convertView, so the WebView is not
            // torn down and reloaded when the list recycles rows.
            if(webViewCell!=null){
                view = webViewCell;
            }else{
                view = convertView;
            }
            WebViewHolder webViewHolder;
            // A recycled view may carry another row's holder or no tag at all. Anything that is
            // not already a WebViewHolder row is replaced by a fresh inflation.
            if(view == null || view.getTag() ==null || !(view.getTag() instanceof WebViewHolder)){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_wholesale_info_webview, null);
                webViewHolder = new WebViewHolder(view);
                view.setTag(webViewHolder);
            }else{
                webViewHolder = ((WebViewHolder) view.getTag());
            }
            webViewCell = view;
            // Passes the position used as the key for the measured height. Nothing is loaded while
            // the WebView is hidden or after its first load.
            webViewHolder.loadDescription(position);
        }else{
            // Item rows start at position 2, so list index 0 is shown at position 2.
            final WholesaleInfo item = detailResult.getMoreInfoList().get(position - 2);
            view = convertView;
            ViewHolder holder = null;
            if(view==null || view.getTag() == null){
                view = inflateView(parent, R.layout.list_cell_wholesale_info);
                holder = new ViewHolder(view);
            }else{
                holder = (ViewHolder) view.getTag();
            }
            holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(item.getProductMainThumbnail())));
            holder.title.setText(item.getTitle());
            holder.price.setText(PriceFormat.formatYuan(item.getPrice()));
            holder.unit.setText(holder.unit.getResources().getString(R.string.wholesale_count_format, item.getLimitMemberBuyQuantity()));
            if(item.getTeam() != null){
                holder.total.setText(holder.total.getResources().getString(R.string.wholesale_total_count_format, item.getTeam().getLimitGroupedBuyQuantity()));
                // Remaining quantity is clamped at zero. For example, a limit of 100 with 120 sold
                // gives -20, which is shown as 0.
                int less = item.getTeam().getLimitGroupedBuyQuantity() - item.getTeam().getSoldQuantity();
                holder.less.setText(holder.less.getResources().getString(R.string.wholesale_less_count_format, less < 0 ? 0 : less));
                holder.progress.setMax(item.getTeam().getLimitGroupedBuyQuantity());
                holder.progress.setProgress(item.getTeam().getSoldQuantity());
            }else{
                holder.total.setText(holder.total.getResources().getString(R.string.wholesale_total_count_format, item.getLimitGroupedBuyQuantity()));
                holder.less.setText(holder.less.getResources().getString(R.string.wholesale_less_count_format, item.getLimitGroupedBuyQuantity()));
                holder.progress.setMax(item.getLimitGroupedBuyQuantity());
                holder.progress.setProgress(0);
            }

            // Status 10 gets the gray button style and label. Every other status gets the red
            // style.
            switch (item.getStatus()){
                case 10:
                    holder.opt.setText("准备中");
                    holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.text_light));
                    holder.opt.setBackgroundResource(R.drawable.btn_gray_round_selector);
                    break;
                default:
                    holder.opt.setText("参与批货");
                    holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.white));
                    holder.opt.setBackgroundResource(R.drawable.btn_red_round_selector);
                    break;
            }
            holder.price.setVisibility(View.VISIBLE);
            holder.priceWhat.setVisibility(View.GONE);
            // A new listener is set on each bind and captures this position's item, so a recycled
            // row always opens its current item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item != null){
                        // Status 10 and items without a team open the item detail. Any other item
                        // opens its team's detail.
                        if(item.getStatus() == 10){
                            AppNavigator.goWholesaleInfoDetail(v.getContext(), item.getId());
                        }else if(item.getTeam()!=null){
                            AppNavigator.goWholesaleTeamDetail(v.getContext(), item.getTeam().getId());
                        }else{
                            AppNavigator.goWholesaleInfoDetail(v.getContext(), item.getId());
                        }
                    }
                }
            });
        }

        return view;
    }

    private void bindHeaderDetail(View view){
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.iv_image);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView orgPriceView = (TextView) view.findViewById(R.id.tv_org_price);
        TextView priceView = (TextView) view.findViewById(R.id.tv_price);
        ImageView imgWhatView = (ImageView) view.findViewById(R.id.iv_price_what);
        TextView countView = (TextView) view.findViewById(R.id.tv_count);
        TextView fromCountView = (TextView) view.findViewById(R.id.tv_from_count);
        TextView hasCountView = (TextView) view.findViewById(R.id.tv_has_count);

        TextView batchView = (TextView) view.findViewById(R.id.tv_batch);

        CountDownTimerView countDownTimerView = (CountDownTimerView) view.findViewById(R.id.timer);
        // The countdown is started only when a team is present, using the seconds the result
        // reports as remaining.
        if (timerView != null) {
            timerView.cancelTimer(); // the header is inflated anew on each bind; only its latest timer runs
        }
        timerView = countDownTimerView;
        countDownTimerView.setCountDownListener(listener);
        TextView progressView = (TextView) view.findViewById(R.id.tv_progress);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        TextView lessCountView = (TextView) view.findViewById(R.id.tv_less_count);
        TextView totalCountView = (TextView) view.findViewById(R.id.tv_total_count);

        imageView.setImageURI(Uri.parse(ImageUrls.original(detailResult.getInfo().getProductMainThumbnail())));

        titleView.setText(detailResult.getTeam().getTitle());
        orgPriceView.setText("零售价：" + PriceFormat.formatYuan(detailResult.getInfo().getOriginalPrice()));
        InputUtils.strikeThrough(orgPriceView);
        priceView.setText(PriceFormat.formatYuan(detailResult.getTeam().getPrice()));
        imgWhatView.setVisibility(View.GONE);
        priceView.setVisibility(View.VISIBLE);
        countView.setText(detailResult.getInfo().getLimitGroupedBuyQuantity()+"件团：");
        fromCountView.setText("起批数：" + detailResult.getInfo().getLimitMemberBuyQuantity() +"件");
        hasCountView.setText("已批出：" + detailResult.getInfo().getSoldQuantity() +"件");

        if(detailResult.getTeam()!=null){
            batchView.setText("第"+detailResult.getTeam().getTeamNumber()+"期");
            countDownTimerView.startCountDownSeconds(detailResult.getTeam().getRemainedSeconds());
        }

        progressBar.setMax(detailResult.getTeam().getLimitGroupedBuyQuantity());
        progressBar.setProgress(detailResult.getTeam().getSoldQuantity());


        if(detailResult.getTeam() != null){
            totalCountView.setText(totalCountView.getResources().getString(R.string.wholesale_total_count_format, detailResult.getTeam().getLimitGroupedBuyQuantity()));
            int less = detailResult.getTeam().getLimitGroupedBuyQuantity() - detailResult.getTeam().getSoldQuantity();
            lessCountView.setText(lessCountView.getResources().getString(R.string.wholesale_less_count_format, less < 0 ? 0 : less));
        }else{
            totalCountView.setText(totalCountView.getResources().getString(R.string.wholesale_total_count_format, detailResult.getInfo().getLimitGroupedBuyQuantity()));
            lessCountView.setText(lessCountView.getResources().getString(R.string.wholesale_less_count_format, detailResult.getInfo().getLimitGroupedBuyQuantity()));
        }


        // Defaults to 0 when the result has no user record, so the progress text still reads a
        // count.
        int boughtCount = 0;
        if(detailResult.getUserRecord() !=null){
            boughtCount = detailResult.getUserRecord().getUserBuyQuantity();
        }
        // Html.fromHtml lets the bought count be colored inside the text. A status other than 10,
        // 20 or 30 leaves the progress text as inflated.
        switch (detailResult.getTeam().getStatus()){
            case 10:
                // Clamped the same way as the remaining count above, so an oversold team shows 0
                // still needed.
                int remainCount = detailResult.getTeam().getLimitGroupedBuyQuantity() - detailResult.getTeam().getSoldQuantity();
                progressView.setText(Html.fromHtml("我已购买<font color='#df4543'>"+boughtCount+"</font>件,还差"+(remainCount<0?0:remainCount)+"件成批"));
                break;
            case 20:
                progressView.setText(Html.fromHtml("我已购买<font color='#df4543'>"+boughtCount+"</font>件，当前已成批"));
                break;
            case 30:
                progressView.setText(Html.fromHtml("我已购买<font color='#df4543'>"+boughtCount+"</font>件，当前已过期"));
                break;
        }

        view.findViewById(R.id.tv_go_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.goWebView(v.getContext(), null, "http://m.vendor.example/activity/wholesale/strategy_app.html");
            }
        });
    }

    /**
     * Sets the status banner from the team status. For 20 and 30 the subtitle is hidden, and any
     * other status leaves the banner as inflated.
     */
    private void bindStatus(View view){
        TextView titleView = (TextView) view.findViewById(R.id.tv_status_title);
        TextView subTitleView = (TextView) view.findViewById(R.id.tv_status_sub_title);
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_status);
        switch (detailResult.getTeam().getStatus()){
            case 10:
                subTitleView.setVisibility(View.VISIBLE);
                if(detailResult.getUserRecord() !=null){
                    titleView.setText("批货进行中");
                    subTitleView.setText("当前件数未满，请耐心等待");
                }else{
                    titleView.setText("批货进行中");
                    subTitleView.setText("当前件数未满，请耐心等待");
                }
                break;
            case 20:
                titleView.setText("已成批");
                subTitleView.setVisibility(View.GONE);
                break;
            case 30:
                titleView.setText("已过期");
                subTitleView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replacing the result makes getDataCount grow by the fixed rows and item rows, and
     * notifyDataSetChanged makes the list rebind them all.
     */
    public void setResult(GetWholesaleTeamDetailResult result){
        detailResult = result;
        dataLoaded = true;
        notifyDataSetChanged();
    }

    /**
     * Holder for item rows, whose fields ButterKnife binds from the annotated view ids in the
     * given row.
     */
    static class ViewHolder{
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
        @BindView(R.id.tv_total_count)
        TextView total;
        @BindView(R.id.tv_less_count)
        TextView less;
        @BindView(R.id.progress_bar)
        ProgressBar progress;
        @BindView(R.id.iv_price_what)
        ImageView priceWhat;


        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the string unchanged, typed as CharSequence for String.replace(CharSequence,
     * CharSequence).
     */
    private CharSequence asCharSequence(String text){
        return text;
    }

    /**
     * Not static, so it reads the adapter's detailResult, webViewHeights and activity directly.
     */
    class WebViewHolder {
        private WebView webView;
        private TextView titleView;
        private TextView toggleView;

        /**
         * Set once the HTML has been handed to the WebView, so later binds and expands do not
         * reload the page.
         */
        private boolean loaded;
        private int position;

        public WebViewHolder(View view){
            webView = (WebView) view.findViewById(R.id.web_view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            toggleView = (TextView) view.findViewById(R.id.tv_open_web);
            // Collapsing hides the page and its title. Expanding shows them and then calls
            // loadDescription, which loads the page on its first expand and does nothing after
            // that.
            toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(webView.getVisibility() == View.VISIBLE){
                        webView.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        toggleView.setText("点击展开，查看图文详情");
                        toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_down_tip_dark, 0);
                    }else{
                        webView.setVisibility(View.VISIBLE);
                        titleView.setVisibility(View.VISIBLE);
                        toggleView.setText("点击收起，隐藏图文详情");
                        toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_up_tip_dark, 0);
                        loadDescription(position);
                    }
                }
            });

            setupWebView(webView);
        }
        private void loadDescription(int pos){
            position = pos;
            // A hidden WebView is not loaded, which defers the page until the toggle first expands
            // it.
            if(loaded || webView.getVisibility() != View.VISIBLE){
                return;
            }
            loaded = true;
            // The asset template's {description} placeholder is replaced with the product
            // description, and the result is loaded as HTML with no base URL.
            webView.loadDataWithBaseURL(null,
                    InputUtils.readAsset("description.html")
                            .replace("{description}", asCharSequence(detailResult.getInfo().getProductDescription())),
                    "text/html", "utf-8", null);
            // A height measured earlier for this position is applied at once, so the row does not
            // wait for a new measurement.
            if(webViewHeights.get(pos)!=null){
                System.out.println("resize $$$$$$$$$$$");
                resize(webViewHeights.get(pos));
            }
        }

        private void setupWebView(WebView webView){
            WebSettings webSettings = webView.getSettings();
            // JavaScript must be on for both the javascript: URL run in onPageFinished and the
            // bridge that calls back into resize.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webView.setWebViewClient(
                    new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            System.out.println("finish "+webViewHeights.get(position));

                            // measure the description once, the height is reported back through resize()
                            if(webViewHeights.get(position) ==null){
                                // Runs in the page and passes the description element's
                                // scrollHeight to resize through the bridge named ViewHolder.
                                webView.loadUrl("javascript:ViewHolder.resize(document.getElementById('description').scrollHeight)");
                            }
                            super.onPageFinished(view, url);
                        }
                    });
            // Exposes this holder's @JavascriptInterface methods to page scripts under the name
            // ViewHolder.
            webView.addJavascriptInterface(this, "ViewHolder");
        }
        @JavascriptInterface
        public void resize(final float height) {
            webViewHeights.put(position, height);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fills the screen width and adds 10 to the reported height before scaling by
                    // display density. A reported 500 at density 2 gives (500 + 10) × 2 = 1020
                    // pixels.
                    webView.setLayoutParams(new LinearLayout.LayoutParams(
                            activity.getResources().getDisplayMetrics().widthPixels,
                            ((int)((height+10)*activity.getResources().getDisplayMetrics().density))));
                    System.out.println("height "+height);
                }
            });
        }
    }
}
