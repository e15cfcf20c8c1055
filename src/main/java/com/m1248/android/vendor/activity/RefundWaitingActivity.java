/*
 * Shows one refund's details and lets the user edit or cancel it while it is still open. The
 * caller starts the screen for a result and passes a refund number, a price and an order status.
 * init asks the presenter to load the refund, and the presenter answers through
 * executeOnLoadRefund, which stores the refund and chooses which status panel and button row are
 * visible. Edits happen in another screen and are reloaded on return, while a cancel is confirmed
 * in a dialog before the presenter is called. Whenever something changed, the screen reports
 * RESULT_OK so the caller can refresh.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.RefundRemarkView;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.Refund;
import com.m1248.android.vendor.model.order.RefundRemark;
import com.m1248.android.vendor.mvp.RefundDetailContract;
import com.m1248.android.vendor.mvp.RefundDetailPresenter;
import com.m1248.android.vendor.mvp.RefundView;
import com.m1248.android.vendor.widget.CustomDialog;

public class RefundWaitingActivity extends MBaseActivity<RefundView, RefundDetailContract> implements RefundView {

    /**
     * onActivityResult matches on this code to recognise a result coming back from the edit
     * screen.
     */
    private static final int REQUEST_CODE_EDIT = 0x01;//编辑退款单
    private static final String INTENT_KEY_NUMBER = "KEY_NUM";
    private static final String INTENT_KEY_OS = "KEY_OS";
    private static final String INTENT_KEY_PRICE = "key_p";

    @BindView(R.id.ly_waiting)
    View mLyWaiting;//等待商家处理的退款单
    @BindView(R.id.ly_reject)
    View mLyReject;//被驳回的退款单
    @BindView(R.id.ly_success)
    View mLySuccess;//退款成功的退款单
    @BindView(R.id.ly_close)
    View mLyClose;//退款单被关闭


    @BindView(R.id.ly_waiting_opt)
    View mLyWaitingOpt;
    @BindView(R.id.ly_reject_opt)
    View mLyRejectOpt;

    //退款成功的
    @BindView(R.id.tv_refund_price)//退款费用
            TextView mTvRefundPrice;

    @BindView(R.id.tv_refund_time)//成功退款时间
            TextView mTvRefundTime;

    //关闭退款单的
    @BindView(R.id.tv_close_reason)
    TextView mTvCloseReason;
    @BindView(R.id.tv_close_time)
    TextView mTvCloseTime;

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_channel)
    TextView mTvChannel;
    @BindView(R.id.tv_refund_to)
    TextView mTvRefundTo;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    @BindView(R.id.ly_remarks)
    LinearLayout mLyRemarkContainer;

    /**
     * Refund number from the intent, used for every load and for cancelling.
     */
    private String mRefundNumber;

    /**
     * Last loaded refund; it stays null until the first load returns, so the update and cancel
     * clicks do nothing before then.
     */
    private Refund mRefund;

    /**
     * Kept only to forward to the edit screen, like mOrderStatus below.
     */
    private long mPrice;

    /**
     * Set once an edit succeeds or the refund is cancelled, so that a later back press returns
     * RESULT_OK.
     */
    private boolean isNeedResultOk;

    private int mOrderStatus;

    /**
     * Writes the same extra keys that init reads back.
     */
    public static void goRefundWaiting(Activity activity, String refundNum, long price,
                                       int orderStatus, int requestCode) {
        Intent intent = new Intent(activity, RefundWaitingActivity.class);
        intent.putExtra(INTENT_KEY_NUMBER, refundNum);
        intent.putExtra(INTENT_KEY_OS, orderStatus);
        intent.putExtra(INTENT_KEY_PRICE, price);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    @NonNull
    public RefundDetailContract createPresenter() {
        return new RefundDetailPresenter();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refund_waiting;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super so that the finish triggered by the default back handling
        // carries it to the caller.
        if (isNeedResultOk) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If an extra is missing, the number falls back to null and the status and price fall back
        // to 0.
        mRefundNumber = getIntent().getStringExtra(INTENT_KEY_NUMBER);
        mOrderStatus = getIntent().getIntExtra(INTENT_KEY_OS, 0);
        mPrice = getIntent().getLongExtra(INTENT_KEY_PRICE, 0);

        setActionBarTitle("退款详情");
        setActionBarRight("");
        // The views are filled only when the presenter calls executeOnLoadRefund; until then the
        // panels keep their layout defaults.
        presenter.loadRefundDetail(mRefundNumber);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @OnClick({R.id.btn_update, R.id.btn_update_2})
    void clickUpdate() {
        if (mRefund != null) {
            // Opens the edit screen with the loaded refund; its result comes back through
            // onActivityResult under REQUEST_CODE_EDIT.
            AppNavigator.goRefundDetail(this, mRefund, mPrice,
                    mOrderStatus, -1, REQUEST_CODE_EDIT);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_cancel_2})
    void clickCancel() {
        if (mRefund != null) {
            // The negative button only closes the dialog, while the positive one dismisses it and
            // asks the presenter to cancel; success arrives in executeOnCancelRefund.
            new CustomDialog.Builder(this)
                    .setMessage("确定要取消退款吗？")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.cancelRefund(mRefundNumber);
                        }
                    }).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_EDIT: {
                // Only a confirmed edit triggers a reload, so backing out of the edit screen
                // leaves the shown data and the result flag unchanged.
                if (resultCode == RESULT_OK) {
                    isNeedResultOk = true;
                    presenter.loadRefundDetail(mRefundNumber);
                }
            }
        }
    }

    @Override
    public void executeOnLoadRefund(Refund refund) {

        // Stored before setRemarks runs, because that method reads the remark list from this
        // field.
        mRefund = refund;

        // Statuses 10, 20, 30 and 40 each show one panel and hide the other three, so a reload
        // after a status change leaves no stale panel. The button rows follow the same way: 10
        // shows the waiting row, 20 the reject row, and 30 and 40 neither. Any other status keeps
        // whatever visibility was set before.
        switch (refund.getStatus()) {
            case 10:
                mLyWaiting.setVisibility(View.VISIBLE);
                mLySuccess.setVisibility(View.GONE);
                mLyReject.setVisibility(View.GONE);
                mLyClose.setVisibility(View.GONE);

                mLyWaitingOpt.setVisibility(View.VISIBLE);
                mLyRejectOpt.setVisibility(View.GONE);
                break;

            case 20:
                mLyReject.setVisibility(View.VISIBLE);
                mLySuccess.setVisibility(View.GONE);
                mLyClose.setVisibility(View.GONE);
                mLyWaiting.setVisibility(View.GONE);

                mLyWaitingOpt.setVisibility(View.GONE);
                mLyRejectOpt.setVisibility(View.VISIBLE);
                break;

            case 30:
                // Only the success panel shows the amount, and it uses the update time as the
                // refund time; the close panel below uses the update time too.
                mTvRefundPrice.setText(PriceFormat.formatAmount(refund.getFee()) + "元");
                mTvRefundTime.setText(refund.getUpdateTime());
                mLySuccess.setVisibility(View.VISIBLE);

                mLyReject.setVisibility(View.GONE);
                mLyClose.setVisibility(View.GONE);
                mLyWaiting.setVisibility(View.GONE);

                mLyWaitingOpt.setVisibility(View.GONE);
                mLyRejectOpt.setVisibility(View.GONE);
                break;

            case 40:
                mTvCloseTime.setText(refund.getUpdateTime());
                mLyClose.setVisibility(View.VISIBLE);

                mLySuccess.setVisibility(View.GONE);
                mLyReject.setVisibility(View.GONE);
                mLyWaiting.setVisibility(View.GONE);

                mLyWaitingOpt.setVisibility(View.GONE);
                mLyRejectOpt.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        mTvShopName.setText(refund.getShopName());
        mTvReason.setText(refund.getReason());
        // Shown for every status, formatted by PriceFormat with the yuan suffix appended.
        mTvPrice.setText(PriceFormat.formatAmount(refund.getFee()) + "元");
        // A type other than 10 or 20 keeps the label's previous text, which is the layout text on
        // the first load.
        if (refund.getType() == 10) {
            mTvType.setText("仅退款");
        } else if (refund.getType() == 20) {
            mTvType.setText("退货退款");
        }
        setRemarks();

        // Channels 20, 30 and 40 get their own labels; any other value falls through to the
        // default wallet text.
        switch (refund.getRefundChannal()) {
            case 20:
                mTvChannel.setText("退至支付宝");
                mTvRefundTo.setText("将直接退款到您的支付宝");
                break;
            case 30:
                mTvChannel.setText("退至微信钱包");
                mTvRefundTo.setText("将直接退款到您的微信钱包");
                break;
            case 40:
                mTvChannel.setText("可赊账额度");
                mTvRefundTo.setText("将直接退款到您的可赊账额度");
                break;
            default:
                mTvChannel.setText("退至优付钱包");
                mTvRefundTo.setText("将直接退款到您的优付钱包");
                break;
        }
    }

    /**
     * Rebuilds the remark list from scratch so that a reload does not stack duplicate rows.
     */
    private void setRemarks() {
        mLyRemarkContainer.removeAllViews();


        mLyRemarkContainer.setVisibility(View.VISIBLE);
        // The header is hidden first and shown again only when at least one remark exists, so a
        // null or empty list leaves just an empty container.
        mTvRemark.setVisibility(View.GONE);
        if (mRefund.getRemarkList() != null && mRefund.getRemarkList().size() > 0) {
            for (RefundRemark remark : mRefund.getRemarkList()) {
                // Each remark row fills the width and wraps its height inside the vertical
                // container.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                RefundRemarkView view = new RefundRemarkView(this);
                view.setRemark(remark);
                mLyRemarkContainer.addView(view, params);
            }
            mLyRemarkContainer.setVisibility(View.VISIBLE);
            mTvRemark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void executeOnCancelRefund() {
        isNeedResultOk = true;
        // The result is set before finish so the caller learns the refund was cancelled and can
        // refresh.
        setResult(RESULT_OK);
        finish();
    }
}
