/*
 * Shows one client's profile and order counts, and lets the vendor set a remark name for that
 * client. init reads the ClientInfo passed under KEY_U and calls refresh(true), and requestData
 * asks the presenter for that client's info by id. executeOnLoadInfo fills the views and keeps the
 * result in mData. A remark typed into the edit dialog goes to the presenter through
 * setClientMark2. On success, executeOnEditMarkSuccess patches the cached data, redraws the screen
 * and sets the updated client as the activity result under KEY_UPDATE. The order rows open the
 * order list for this client, filtered by order status.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetClientInfoResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.ClientInfo;
import com.m1248.android.vendor.presenter.client.ClientPresenter;
import com.m1248.android.vendor.presenter.client.ClientPresenterImpl;
import com.m1248.android.vendor.presenter.client.ClientView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.util.InputUtils;

public class ClientInfoActivity extends MBaseActivity<ClientView, ClientPresenter> implements ClientView {

    /**
     * Intent extra key for the ClientInfo shown here. It is read once in init, and its id is used
     * by every presenter request and every order-list jump.
     */
    public static final String KEY_U="key_u";
    /**
     * ClientListActivity reads this key in onActivityResult and patches the remark name into its
     * adapter row.
     */
    public static final String KEY_UPDATE="key_update";//从activity明确的返回结果
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_total_order)
    TextView mTvTotalOrder;
    /**
     * These four counters are filled from getOrder_counts() in executeOnLoadInfo: paid, deliver,
     * success and closed counts, in that order.
     */
    @BindView(R.id.tv_dfh)
    TextView mTvDFH;
    @BindView(R.id.tv_yfh)
    TextView mTvYFH;
    @BindView(R.id.tv_ywc)
    TextView mTvYWC;
    @BindView(R.id.tv_ygb)
    TextView mTvYGB;

    /**
     * The last loaded result. It is null until the first load finishes, and until then a
     * successful remark edit is ignored.
     */
    private GetClientInfoResult mData;
    /**
     * The client passed in by the caller. A new remark name is written into it before it is handed
     * back as the result.
     */
    private ClientInfo mUser;
    /**
     * Built on the first click of the edit button and reused afterwards.
     */
    private CustomDialog mEditDialog;
    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_client_info;
    }

    @Override
    public
    @NonNull
    ClientPresenter createPresenter() {
        return new ClientPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setActionBarTitle("客户信息");
        // A missing extra leaves this null, and the id lookups below depend on it.
        mUser = (ClientInfo) getIntent().getParcelableExtra(KEY_U);

        refresh(true);

    }

    @Override
    protected void requestData(int page, boolean needError, boolean needEmpty) {
        super.requestData(page, needError, needEmpty);

        presenter.loadClientInfo(mUser.getId());

    }

    @Override
    public void executeOnLoadInfo(GetClientInfoResult result) {

        // Kept so that a remark edit can update it and redraw the screen without another request.
        mData = result;
        mIvAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(result.getCustomer_detail().getAvatar())));
        // The display name falls back from remark name to nickname to user name. For example, an
        // empty markName with nickName "Amy" shows "Amy". If both are empty, userName is shown
        // even if it is empty.
        if (!TextUtils.isEmpty(result.getCustomer_detail().getMarkName())) {
            mTvNickname.setText(result.getCustomer_detail().getMarkName());
        } else if (!TextUtils.isEmpty(result.getCustomer_detail().getNickName())) {
            mTvNickname.setText(result.getCustomer_detail().getNickName());
        } else {
            mTvNickname.setText(result.getCustomer_detail().getUserName());
        }
        // Concatenating with "" makes the argument a String, so setText shows the text itself and
        // does not take the int overload that treats its argument as a string resource id.
        mTvTotalPrice.setText("" + PriceFormat.formatAmount(result.getCustomer_detail().getConsumptionAmount()));
        mTvTotalOrder.setText("" + result.getCustomer_detail().getOrderCount());
        mTvDFH.setText("" + result.getCustomer_detail().getOrder_counts().getPaidCount());
        mTvYFH.setText("" + result.getCustomer_detail().getOrder_counts().getDeliverCount());
        mTvYWC.setText("" + result.getCustomer_detail().getOrder_counts().getSuccessCount());
        mTvYGB.setText("" + result.getCustomer_detail().getOrder_counts().getClosedCount());

    }

    @Override
    public void executeOnEditMarkSuccess(String markName) {

        // A success that arrives before any info has loaded changes nothing, and no result is set.
        if (mData != null) {
            mData.getCustomer_detail().setMarkName(markName);
            // Redraws every view from the patched data, so the name fallback above picks up the
            // new remark.
            executeOnLoadInfo(mData);

            mUser.setMarkName(markName);
            Intent intent = new Intent();
            intent.putExtra(KEY_UPDATE, mUser);
            // The result is set but the screen stays open. The caller receives it only when the
            // user leaves this activity.
            setResult(RESULT_OK, intent);
        }

    }

    @OnClick(R.id.tv_edit_name)
    void clickEditName() {

        // The dialog and its EditText are created once, so reopening the dialog shows whatever
        // text was last typed.
        if (mEditDialog == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_edittext, null);
            final EditText editText = (EditText) view.findViewById(R.id.et_text);

            mEditDialog =new CustomDialog.Builder(this)
                    .setTitle("设置备注名称")
                    .setView(view)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Input is trimmed, so a remark made only of spaces counts as empty.
                            String markName = editText.getText().toString().trim();
                            if (TextUtils.isEmpty(markName)) {
                                Application.showToastShort("请输入备注名!");
                            } else {
                                // dismiss is called only on valid input. On empty input only the
                                // toast is shown.
                                dialog.dismiss();
                                // The id of the passed-in client plus the new remark. The screen
                                // updates only when executeOnEditMarkSuccess is called back.
                                presenter.setClientMark2(mUser.getId(), markName);
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // Focus and the soft keyboard are requested on each show, so the user
                            // can type at once.
                            editText.requestFocus();
                            InputUtils.showSoftInput(editText);
                        }
                    })
                    .build();
        }
        mEditDialog.show();
    }

    // order status 20/30/40/50: paid, shipped, finished, closed; 3: orders of one client
    @OnClick(R.id.ly_order_dfh)
    void clickOrderDFH() {
        AppNavigator.goOrderList(this, 20, 3,mUser.getId());
    }

    @OnClick(R.id.ly_order_yfh)
    void clickOrderYFH() {
        AppNavigator.goOrderList(this, 30, 3,mUser.getId());
    }

    @OnClick(R.id.ly_order_ywc)
    void clickOrderYWC() {
        AppNavigator.goOrderList(this, 40, 3,mUser.getId());
    }

    @OnClick(R.id.ly_order_ygb)
    void clickOrderYGB() {
        AppNavigator.goOrderList(this, 50, 3,mUser.getId());
    }
}
