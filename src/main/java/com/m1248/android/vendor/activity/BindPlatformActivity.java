/*
 * Shows whether the account has a mobile number and a WeChat account attached, and starts either
 * binding. updateUI draws the mobile row from the locally held user; it runs in init and again on
 * every resume, so a number bound on another screen shows up on return. The WeChat row depends on
 * a state loaded through the presenter and drawn by executeOnLoadBindState. Tapping that row can
 * start authorization, whose code comes back as a local broadcast that mWechatReceiver forwards to
 * the presenter. The receiver is registered in init and unregistered in onDestroy.
 */
package com.m1248.android.vendor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.account2.WechatBindPresenter;
import com.m1248.android.vendor.account2.WechatBindPresenterImpl;
import com.m1248.android.vendor.account2.WechatBindView;
import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.User;

public class BindPlatformActivity extends MBaseActivity<WechatBindView,WechatBindPresenter>
        implements WechatBindView {

    @BindView(R.id.tv_wechat_icon)
    TextView mTvWechatIcon;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_mobile_icon)
    TextView mTvMobileIcon;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.acitivity_bind_platform;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("绑定账号");
        updateUI();
        presenter.loadBindState();
        // WXEntryActivity hands the WeChat auth result back as a local broadcast.
        IntentFilter filter = new IntentFilter("wx_code");
        filter.addAction("wx_cancel");
        LocalBroadcastManager.getInstance(this).registerReceiver(mWechatReceiver, filter);
    }

    /**
     * Of the two registered actions, wx_code is forwarded as described below; the other,
     * wx_cancel, only closes the wait dialog.
     */
    private BroadcastReceiver mWechatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("wx_code".equals(intent.getAction())) {
                // Only codes of the bind request sent by the presenter are used here.
                if ("wechat_bind".equals(intent.getStringExtra("key_state"))) {
                    presenter.bindWechat3(intent.getStringExtra("key_code"));
                }
            } else {
                hideWaitDialog();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the broadcast manager no longer holds the receiver
        // after the screen is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWechatReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    private void updateUI(){
        // Starts from the unbound look every time and overrides it when a mobile exists, so a
        // refresh never leaves stale text or icons.
        User user= Application.getCurrentUser();
        mTvMobile.setText("去绑定");
        mTvMobileIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_mobile_unbind,0,0,0);
        mTvMobile.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_item_right_tip,0);
        if (!TextUtils.isEmpty(user.getMobile())){
            String mobile=user.getMobile();
            // Same masking as the bind screen, e.g. 12345678901 shows as 已绑定 123****8901; shorter
            // numbers are shown in full.
            if (mobile.length()>=11) {
                mTvMobile.setText("已绑定 " + mobile.substring(0, 3) + "****" + mobile.substring(7,mobile.length()));
            } else {
                mTvMobile.setText("已绑定 "+mobile);
            }
            mTvMobileIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_mobile_bind, 0, 0, 0);
            mTvMobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


    @NonNull
    @Override
    public WechatBindPresenter createPresenter() {
        return new WechatBindPresenterImpl();
    }

    @OnClick(R.id.ly_mobile)
    void clickMobile(){
        User user= Application.getCurrentUser();
        if (user!=null){
            if (TextUtils.isEmpty(user.getMobile())) {
                AppNavigator.goBindMobile(this,-1);
            }
        }
    }

    @OnClick(R.id.ly_wechat)
    void clickWechat(){
        // Any other state, including bound (3), ignores the tap.
        switch (presenter.getBindState()){
            case 2: // not bound yet: start WeChat authorization
                presenter.requestWechatAuth(this);
                break;
            case 4: // state could not be loaded: try again
                presenter.loadBindState();
                break;
        }
    }

    @Override
    public void executeOnLoadBindState(int bindState, GetWechatInfoResult.WechatUser wechatUser) {
        // 3 means the account is bound to WeChat
        if (bindState== 3){
            if (wechatUser!=null){
                mTvWechat.setText(getString(R.string.wechat_bind_format,wechatUser.getNickName()));
            }else {
                mTvWechat.setText(R.string.binded);
            }
            mTvWechat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvWechatIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_wechat_bind,0,0,0);
        }else {
            mTvWechat.setText(R.string.unbind);
            mTvWechat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            mTvWechatIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_wechat_unbind,0,0,0);
        }
    }
}
