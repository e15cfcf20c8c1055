/*
 * Shows a payment screen for one or more settlement pay orders and lets the user pay by Alipay,
 * WeChat, wallet balance or credit. init reads a SettlementPayInfo from the launching intent,
 * fills the summary from it and starts a load, after which the presenter's PayCheckInfo decides
 * which pay buttons appear and replaces the summary with server order data. Each pay button
 * delegates to the presenter. Presenter callbacks, the Alipay handler and the WeChat local
 * broadcast all end in executeOnPaySuccess or executeOnPayError, which record the outcome on the
 * shared spi and open the result screen. The broadcast receiver is registered in init and
 * unregistered in onDestroy.
 */
package com.m1248.android.vendor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.alipay.PayResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.mvp.PayCheckPresenter;
import com.m1248.android.vendor.mvp.PayCheckPresenterImpl;
import com.m1248.android.vendor.mvp.PayCheckView;
import com.m1248.android.vendor.model.PayCheckInfo;
import com.m1248.android.vendor.model.PayCheckOrder;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.widget.PayKeyboardDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class SettlementPayActivity extends MBaseActivity<PayCheckView, PayCheckPresenter> implements PayCheckView {

    //支付宝支付基本配置
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message codes for mHandler; only SDK_PAY_FLAG is posted in this class, by the Alipay worker
     * thread.
     */
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Created with the looper of the thread building the activity, the main thread, so the Alipay
     * result reaches the success and error paths on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The return value of getResult is discarded; only the status code drives the
                    // branch below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        executeOnPaySuccess();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 20 is the same method code that executeOnLoadInfo maps to the Alipay
                            // button, so the result screen can tell which method failed.
                            executeOnPayError(20, "支付结果确认中！");
                        } else {
                            executeOnPayError(20, "出了点问题，支付失败！");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    executeOnPayError(20, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Request code for opening the result screen after a failure.
     */
    private static final int REQUEST_PAY_RESULT = 1;
    /**
     * Intent extra key for the SettlementPayInfo, used both for the input and for the result
     * intent returned on success.
     */
    public static final String KEY_SPI = "key_spi";

    @BindView(R.id.tv_seller_name)
    TextView mTvSellerName;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_trade_price)
    TextView mTvTradePrice;
    @BindView(R.id.tv_trade_date_time)
    TextView mTvTradeDateTime;
    @BindView(R.id.tv_trade_no)
    TextView mTvTradeNo;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_pay_wechat)
    TextView payWechat;
    @BindView(R.id.tv_pay_alipay)
    TextView payAlipay;
    @BindView(R.id.tv_pay_balance)
    TextView payBalance;
    @BindView(R.id.tv_pay_less)
    TextView payLess;
    @BindView(R.id.ly_single_order)
    View singleOrder;
    @BindView(R.id.ly_multi_order)
    View multiOrder;
    @BindView(R.id.tv_multi_order)
    TextView mTvMultiOrder;

    /**
     * Shared mutable state: set in init, its total price overwritten in executeOnLoadInfo, its pay
     * result fields written by the success and error paths, then handed to the next screens.
     */
    private SettlementPayInfo spi;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settlement_pay;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.settlement_pay;
    }

    @NonNull
    @Override
    public PayCheckPresenter createPresenter() {
        return new PayCheckPresenterImpl();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWechatPayReceiver);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The WeChat outcome arrives as one of these two local broadcast actions sent from
        // elsewhere in the app, so the receiver must be registered before any payment can start.
        IntentFilter filter = new IntentFilter("com.m1248.android.vendor.pay_wechat_suc");
        filter.addAction("com.m1248.android.vendor.pay_wechat_fail");
        LocalBroadcastManager.getInstance(this).registerReceiver(mWechatPayReceiver, filter);
        // Callers must put a SettlementPayInfo under KEY_SPI; if it is missing this returns null
        // and the next line throws NullPointerException.
        spi = getIntent().getParcelableExtra(KEY_SPI);
        // A type other than 1, 2 or 3 keeps the title from getActionBarTitle.
        switch (spi.getType()) {
            case 1:
                setActionBarTitle(R.string.settlement_pay_common);
                break;
            case 2:
                setActionBarTitle(R.string.settlement_pay_repayment);
                break;
            case 3:
                setActionBarTitle(R.string.settlement_pay_deposit);
                break;
        }
        mTvSellerName.setText(spi.getSeller());
        mTvProductTitle.setText(spi.getTitle());
        mTvTradeDateTime.setText(spi.getDateTime());
        mTvTradeNo.setText(spi.getTradeNo());
        // Until server data arrives, the trade price and the total show the same value from the
        // intent.
        mTvTradePrice.setText(PriceFormat.formatYuan(spi.getTotalPrice()));
        mTvTotalPrice.setText(PriceFormat.formatYuan(spi.getTotalPrice()));
        // Starts the load through the base class; the requestData override below is where the
        // presenter is asked for the pay-check info.
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean isRefresh, boolean pullToRefresh) {
        super.requestData(page, isRefresh, pullToRefresh);
        // The page and refresh flags are ignored; the request is keyed only by the pay order
        // numbers.
        presenter.loadPayCheckInfo(spi.getPayOrderNumbers());
    }

    @OnClick(R.id.tv_pay_wechat)
    void clickWechat() {
        presenter.payByWechat2(spi.getPayOrderNumbers());
    }

    @OnClick(R.id.tv_pay_alipay)
    void clickAlipay() {
        presenter.payByAlipay2(spi.getPayOrderNumbers());
    }

    @OnClick(R.id.tv_pay_balance)
    void clickBalance() {
        // Nothing is paid until the user enters a password; the password and the order numbers
        // then go to the presenter together.
        final PayKeyboardDialog dialog = new PayKeyboardDialog(this);
        dialog.setPasswordListener(new PayKeyboardDialog.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                presenter.payByBalance2(spi.getPayOrderNumbers(), password);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_pay_less)
    void clickPayLess() {
        // Same password flow as the balance button, but the request goes to the credit payment.
        final PayKeyboardDialog dialog = new PayKeyboardDialog(this);
        dialog.setPasswordListener(new PayKeyboardDialog.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                presenter.payByLess2(spi.getPayOrderNumbers(), password);
            }
        });
        dialog.show();
    }

    @Override
    public void executeOnLoadInfo(PayCheckInfo payCheckInfo) {
        // Codes are matched as exact strings, so an unknown code or one with spaces such as " 30"
        // shows no button. Hiding all buttons first means only listed methods are visible, even on
        // a repeat load.
        String[] payMethods = payCheckInfo.getSupportPayMethod().split(",");
        payAlipay.setVisibility(View.GONE);
        payBalance.setVisibility(View.GONE);
        payWechat.setVisibility(View.GONE);
        payLess.setVisibility(View.GONE);
        for (String s : payMethods) {
            if ("20".equals(s)) {
                payAlipay.setVisibility(View.VISIBLE);
            } else if ("10".equals(s)) {
                payBalance.setText(getString(R.string.pay_by_balance_format, PriceFormat.formatYuan(payCheckInfo.getBalance())));
                payBalance.setVisibility(View.VISIBLE);
                // Example: balance 5000 and orders with payFee 3000 and 2500 give totalFee 5500,
                // so the balance button is shown but disabled.
                long totalFee = 0;
                if (payCheckInfo.getOrderList() != null) {
                    for (PayCheckOrder order : payCheckInfo.getOrderList()) {
                        totalFee += order.getPayFee();
                    }
                }
                payBalance.setEnabled(payCheckInfo.getBalance() >= totalFee);
            } else if ("30".equals(s)) {
                payWechat.setVisibility(View.VISIBLE);
            } else if ("40".equals(s)) {
                payLess.setText(getString(R.string.pay_by_less_format, PriceFormat.formatYuan(payCheckInfo.getCredit())));
                payLess.setVisibility(View.VISIBLE);
            }
        }
        // With a null order list, the summary from the intent and the spi total are left as they
        // were.
        if (payCheckInfo.getOrderList() != null) {
            long totalFee = 0;
            for (PayCheckOrder order : payCheckInfo.getOrderList()) {
                totalFee += order.getPayFee();
            }
            // The server sum replaces the intent's total, so the result screens receive the amount
            // actually due.
            spi.setTotalPrice(totalFee);
            // An empty list takes the multi-order branch and shows a count of 0 and a total of 0.
            if (payCheckInfo.getOrderList().size() == 1) {
                singleOrder.setVisibility(View.VISIBLE);
                multiOrder.setVisibility(View.GONE);
                PayCheckOrder order = payCheckInfo.getOrderList().get(0);
                mTvSellerName.setText(order.getTargetUserName());
                mTvProductTitle.setText(order.getTitle());
                mTvTradeDateTime.setText(order.getCreateTime());
                mTvTradeNo.setText(order.getOrderNumber());
                // For one order, the trade price shows its totalFee while the total line shows its
                // payFee, so the two can differ.
                mTvTradePrice.setText(PriceFormat.formatYuan(order.getTotalFee()));
                mTvTotalPrice.setText(PriceFormat.formatYuan(order.getPayFee()));
            } else {
                singleOrder.setVisibility(View.GONE);
                multiOrder.setVisibility(View.VISIBLE);
                mTvMultiOrder.setText(getString(R.string.multi_order_format, payCheckInfo.getOrderList().size()));
                mTvTotalPrice.setText(PriceFormat.formatYuan(totalFee));
            }
        }
    }

    @Override
    public void executeOnPayLessSuccess() {
        executeOnPaySuccess();
    }

    @Override
    public void executeOnGetPayInfoForAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // pay blocks until the Alipay flow returns, which is why it runs on a new thread
                // rather than the UI thread.
                com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(SettlementPayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result back to the main thread before any UI work.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void executeOnGetPayInfoForWechat(String string) {
        try {
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // optString returns an empty string for a missing key, so only malformed JSON throws
            // and takes the catch branch with code 30.
            JSONObject json = new JSONObject(string);
            PayReq req = new PayReq();
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.packageValue = json.optString("package");
            req.sign = json.optString("sign");
            req.extData = "app data";
            msgApi.sendReq(req);
            // The dialog stays up until the WeChat broadcast leads to the success or error path,
            // both of which hide it.
            showWaitDialog("正在请求微信支付...", true);
        } catch (Exception e) {
            e.printStackTrace();
            executeOnPayError(30, "无法使用微信支付，请稍后再试");
        }
    }

    @Override
    public void executeOnPayByWalletSuccess() {
        executeOnPaySuccess();
    }

    @Override
    public void executeOnPayAlipayFailure(String error) {
        executeOnPayError(20, error);
    }

    @Override
    public void executeOnPayWechatFailure(String error) {
        executeOnPayError(30, error);
    }

    @Override
    public void executeOnPayWalletFailure(String error) {
        executeOnPayError(10, error);
    }

    @Override
    public void executeOnPayLessFailure(String error) {
        executeOnPayError(40, error);
    }

    /**
     * payType records the method code (10 balance, 20 Alipay, 30 WeChat, 40 credit). This activity
     * stays open under the result screen, so the user can come back and try another method.
     */
    private void executeOnPayError(int payType, String error) {
        hideWaitDialog();
        spi.setPayResult(false);
        spi.setPayType(payType);
        spi.setPayError(error);
        AppNavigator.goSettlementPayResultForResult(this, spi, REQUEST_PAY_RESULT);
    }

    /**
     * On success the result screen is opened without a request code, RESULT_OK with the updated
     * spi is returned to the caller, and this activity finishes. The pay type is not written here.
     */
    private void executeOnPaySuccess() {
        hideWaitDialog();
        spi.setPayResult(true);
        if (!spi.isForBuy()) {
            AppNavigator.goSettlementPayResult(this, spi);
        } else {
            AppNavigator.goSettlementPayResult(this, spi);
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_SPI, spi);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The action string alone decides the outcome; on failure the message comes from the
     * "key_wechat_pay_error" extra and may be null if the sender left it out.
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
}
