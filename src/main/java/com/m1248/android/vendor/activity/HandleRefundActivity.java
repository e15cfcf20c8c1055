/*
 * Shows a seller refund. init passes the refund id from the intent to the presenter, hides both
 * item views and starts a refresh, and requestData asks the presenter to load the refund info. The
 * presenter fills the top and bottom HandleRefundItemView and the title through the view
 * callbacks. Both items report their button taps back to this activity as delegate. Accepting a
 * refund asks for the payment password in a dialog and passes it to the presenter. Delivering
 * goods opens another screen and reloads when that screen returns OK.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.HandleRefundItemView;
import com.m1248.android.vendor.api.result.GetSellerRefundInfoResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.mvp.SellerRefundPresenter;
import com.m1248.android.vendor.mvp.SellerRefundPresenterImpl;
import com.m1248.android.vendor.mvp.SellerRefundView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.util.InputUtils;

public class HandleRefundActivity extends MBaseActivity<SellerRefundView,SellerRefundPresenter> implements HandleRefundItemView.OnRefundActionListener,SellerRefundView {
    public static final String KEY_ID = "key_id";
    /**
     * Request code that onActivityResult matches to recognise the deliver-goods screen's result.
     */
    private static final int REQUEST_DELIVER_GOODS=1;
    @BindView(R.id.top)
    HandleRefundItemView top;
    @BindView(R.id.bottom)
    HandleRefundItemView bottom;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_handle_refund;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("退款");
        presenter.setRefundId(getIntent().getStringExtra(KEY_ID));
        top.setDelegate(this);
        bottom.setDelegate(this);
        // Both items start hidden; only the presenter's callbacks supply their data.
        top.setVisibility(View.GONE);
        bottom.setVisibility(View.GONE);
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean shouldClearOldData, boolean isLoadMore) {
        super.requestData(page, shouldClearOldData, isLoadMore);
        presenter.loadRefundInfo();
    }

    @NonNull
    @Override
    public SellerRefundPresenter createPresenter() {
        return new SellerRefundPresenterImpl();
    }

    @Override
    public void showTopItem(GetSellerRefundInfoResult data) {
        top.setData(true,data);
    }

    @Override
    public void showBottomItem(GetSellerRefundInfoResult data) {
        bottom.setData(false,data);
    }

    @Override
    public void setTitleName(String title) {
        setActionBarTitle(title);
    }

    @Override
    public void executeOnAcceptSuccess() {
        // After an accept, show the loading state and reload after 2*1000 ms, that is two seconds,
        // instead of at once.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(true);
            }
        },2*1000);
    }

    @Override
    public void errorRefund() {
        Application.showToastShort("该商品不在退款中");
        finish();
    }

    @Override
    public void clickDeliverGoods() {
        // Goes to the deliver-goods screen with the presenter's serial number; the result returns
        // through onActivityResult under REQUEST_DELIVER_GOODS.
        AppNavigator.goDeliverGoods(this,presenter.getSerialNumber2(),REQUEST_DELIVER_GOODS);
    }

    @Override
    public void clickAcceptRefund() {
        View viewInflate = LayoutInflater.from(this).inflate(R.layout.dialog_view_edittext, null);
        final EditText editText = (EditText) viewInflate.findViewById(R.id.et_text);
        // The password variation masks the typed characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new CustomDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setView(viewInflate)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String psw = editText.getText().toString().trim();
                        // An empty entry, or one of only spaces after trim, just shows a toast;
                        // neither dismiss nor the presenter is called on that path.
                        if (TextUtils.isEmpty(psw)) {
                            Application.showToastShort("请输入支付密码");
                        } else {
                            // Hide the keyboard before dismissing, then hand the trimmed password
                            // to the presenter.
                            InputUtils.hideSoftInput((View) editText);
                            dialog.dismiss();
                            presenter.acceptRefund(psw);
                        }
                    }
                }).setNegativeButton(R.string.cancel, null)
                .setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Focus the field and raise the keyboard once the dialog is visible, so
                        // typing can start right away.
                        editText.requestFocus();
                        InputUtils.showSoftInput(editText);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK from the deliver-goods request marks this screen's result OK and reloads; any
        // other result is ignored.
        if (resultCode==RESULT_OK && requestCode==REQUEST_DELIVER_GOODS){
            setResult(RESULT_OK);
            refresh(true);
        }
    }
}
