/*
 * Shows one wholesale offer in a list and lets a signed-in user start a purchase or a chat about
 * it. init takes the offer id from an intent extra or from a link's "id" query parameter. If the
 * id is missing or the user is not signed in, it finishes the screen; otherwise it sets up the
 * adapter and calls refresh. requestData asks the presenter for the detail and for the chat
 * account, which come back through executeOnLoadDetail and executeOnLoadIM. The buy button and the
 * chat click both read the stored detail, so neither acts until it has arrived.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.WholesaleInfoBuyDialog;
import com.m1248.android.vendor.adapter.WholesaleInfoDetailAdapter;
import com.m1248.android.vendor.api.result.GetWholesaleInfoDetailResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.im.WholesaleInfo;
import com.m1248.android.vendor.wholesale.WholesaleView;
import com.m1248.android.vendor.wholesale.WholesalePresenter;
import com.m1248.android.vendor.wholesale.WholesalePresenterImpl;
import com.netease.nim.uikit.NimUIKit;

public class WholesaleInfoDetailActivity extends MBaseActivity<WholesaleView, WholesalePresenter> implements WholesaleView {
    /**
     * Intent extra key for the offer id as a long; an absent extra reads as 0, so the id then has
     * to come from the link.
     */
    public static final String KEY_ID = "key_id";
    private static final int REQUEST_CODE_SC = 1;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    /**
     * Offer being shown; 0 means no id was found, and init then finishes the screen.
     */
    private long mId;
    private WholesaleInfoDetailAdapter mAdapter;
    /**
     * Latest detail from the presenter; it is null until executeOnLoadDetail runs, and both click
     * handlers check it first.
     */
    private GetWholesaleInfoDetailResult mData;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @NonNull
    @Override
    public WholesalePresenter createPresenter() {
        return new WholesalePresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wholesale_info_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.wholesale_title_detail);
        // A default of 0 lets the checks below tell an absent extra from a real id.
        mId = getIntent().getLongExtra(KEY_ID, 0);
        // fall back to the "id" query parameter when opened through a link
        if (mId == 0 && getIntent().getData() != null) {
            String id = getIntent().getData().getQueryParameter("id");
            if (!TextUtils.isEmpty(id))
                mId = Integer.parseInt(id);
        }
        // The id is checked before sign-in, and both failure branches finish without creating the
        // adapter or sending a request. An intent with no extra and no "id" parameter ends here
        // with a toast.
        if (mId == 0) {
            Application.showToastShort("参数不合法~");
            finish();
        } else if (!Application.hasAccessToken()) {
            Application.showToastShort(R.string.tip_no_sign_in);
            // Sends the user to sign in and closes this screen rather than waiting for the user to
            // return.
            AppNavigator.goSignIn(this, 0);
            finish();
        } else {
            mAdapter = new WholesaleInfoDetailAdapter();
            mAdapter.setActivity(this);
            // A zero divider height makes the adapter's rows sit flush against each other.
            mListView.setDividerHeight(0);
            mListView.setAdapter(mAdapter);
            refresh(true);
        }
    }

    @Override
    protected void requestData(int page, boolean refresh, boolean skipCache) {
        // Two independent requests whose results arrive through executeOnLoadDetail and
        // executeOnLoadIM, in whatever order they complete.
        presenter.loadWholesaleDetail(mId);
        presenter.loadWholesaleIM(mId);
        super.requestData(page, skipCache, refresh);
    }

    @Override
    public void executeOnLoadDetail(GetWholesaleInfoDetailResult result) {
        this.mData = result;
        mAdapter.setDetailResult(result);
        // Status 10 makes the button gray and disabled. Any other status shows the join label and
        // enables the button in red only when the deposit is above 0; a deposit of 0 leaves it
        // gray and disabled.
        switch (result.getInfo().getStatus()) {
            case 10:
                mTvBuy.setText("准备中");
                mTvBuy.setEnabled(false);
                mTvBuy.setBackgroundResource(R.drawable.btn_gray_selector);
                mTvBuy.setTextColor(getResources().getColor(R.color.text_light));
                break;
            default:
                mTvBuy.setText("参与批货");
                if (result.getDeposit() > 0) {
                    mTvBuy.setEnabled(true);
                    mTvBuy.setBackgroundResource(R.drawable.btn_red_selector);
                    mTvBuy.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mTvBuy.setEnabled(false);
                    mTvBuy.setBackgroundResource(R.drawable.btn_gray_selector);
                    mTvBuy.setTextColor(getResources().getColor(R.color.text_light));
                }
                break;
        }
    }

    @Override
    public void executeOnLoadIM(final String accid) {
        // The chat button stays hidden until a chat account id is delivered, and the click is
        // bound to that id.
        mTvChat.setVisibility(View.VISIBLE);
        mTvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that comes before the detail has loaded does nothing.
                if (mData != null) {
                    WholesaleInfo info = new WholesaleInfo();
                    info.setUrl(mData.getSharedLink());
                    // This screen sends type 2; the product detail screen sends type 1 for the
                    // same card.
                    info.setType(2);
                    if (mData.getInfo() != null) {
                        info.setTitle(mData.getInfo().getTitle());
                        info.setPrice(PriceFormat.formatAmount(mData.getInfo().getPrice()));
                        // The first thumbnail becomes the card image.
                        info.setImg(mData.getInfo().getThumbnailsArray().get(0));
                        info.setId(mData.getInfo().getId());
                        info.setProductPrice(PriceFormat.formatAmount(mData.getInfo().getMarketPrice()));
                    }
                    NimUIKit.startP2PSession4Wholesale(WholesaleInfoDetailActivity.this, accid, info);
                }
            }
        });
    }

    @OnClick(R.id.tv_buy)
    void clickBuy() {
        if (mData != null) {
            // The dialog opens only for status 20 with a deposit above 0. For any other status the
            // click has no effect, even though executeOnLoadDetail may have enabled the button.
            if (mData.getInfo().getStatus() == 20 && mData.getDeposit() > 0) {
                WholesaleInfoBuyDialog dialog = new WholesaleInfoBuyDialog(this, mData);
                dialog.setBuyListener(new WholesaleInfoBuyDialog.BuyListener() {
                    @Override
                    public void onBuy(long price, long num) {
                        // Settlement is given the offer's team id and the chosen quantity; the
                        // price the dialog reports is not passed on.
                        AppNavigator.goSettlementCenterWholesaleTid(WholesaleInfoDetailActivity.this, mData.getInfo().getTeam().getId(), num, 1);
                    }
                });
                dialog.show();
            }
        }
    }

}
