/*
 * Shows the partner's invite QR code and invite code, and offers sharing and saving. When an
 * access token exists, init fills both from Application's cached Partner. It asks InvitePresenter
 * to fetch the partner only when the cached QR URL is empty; executeOnLoadInviteMember then caches
 * the returned partner and shows its QR image. The invite button builds a ShareHelper whose link
 * carries the invite code. A long press on the QR image saves it through the presenter, but only
 * once WRITE_EXTERNAL_STORAGE is granted.
 */
package com.m1248.android.vendor.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetInviteMemberResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.Partner;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.account.InvitePresenter;
import com.m1248.android.vendor.account.InvitePresenterImpl;
import com.m1248.android.vendor.account.InviteView;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.kit.utils.PermissionUtils;

public class InviteShareActivity extends MBaseActivity<InviteView, InvitePresenter> implements InviteView {

    @BindView(R.id.iv_qrcode)
    SimpleDraweeView mIvQRCode;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    /**
     * Request code that onRequestPermissionsResult matches to recognise its own storage request.
     */
    private static final int REQUEST_PERMISSION = 0x01;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_invite_member;
    }

    @Override
    @NonNull
    public InvitePresenter createPresenter() {
        return new InvitePresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("邀请成员");
        if (Application.hasAccessToken()) {
            Partner partner = Application.getPartner();
            if (partner != null) {
                if (!TextUtils.isEmpty(partner.getQrCodeUrl())) {
                    mIvQRCode.setImageURI(Uri.parse(partner.getQrCodeUrl()));
                } else {
                    // Fetched only in this case. The invite code text below still comes from the
                    // cached partner.
                    presenter.loadInviteMember();
                }
                mTvInviteCode.setText(partner.getInviteCode());
            }
        }
        // The QR view is sized to a square 60% of the screen width, whether or not a partner was
        // found. A 1080 px wide screen gives 648 x 648.
        ViewGroup.LayoutParams params = mIvQRCode.getLayoutParams();
        params.width = (int) (InputUtils.getScreenWidth() * 0.6f);
        params.height = (int) (InputUtils.getScreenWidth() * 0.6f);
        mIvQRCode.setLayoutParams(params);
    }


    @OnClick(R.id.tv_invite)
    void clickInvite() {
        if (Application.hasAccessToken()) {
            Partner partner = Application.getPartner();
            User user = Application.getCurrentUser();
            // Sharing needs both a cached partner and a current user; if either is missing the tap
            // does nothing.
            if (partner != null && user != null) {
                ShareHelper shareHelper = new ShareHelper(this,
                        getString(R.string.invite_member_title),
                        String.format("https://m.vendor-shop.example/activity/other/index.html?inviteCode=%s", partner.getInviteCode()),
                        getString(R.string.invite_member_content),
                        new ShareHelper.EmptyShareCallback());
                shareHelper.showShareDialog(1);
            }
        }
    }

    @OnLongClick(R.id.iv_qrcode)
    boolean clickLongQRCode() {
        if (Application.hasAccessToken()) {
            Partner partner = Application.getPartner();
            if (partner != null) {
                if (!TextUtils.isEmpty(partner.getQrCodeUrl())) {
                    handleSavePhoto(partner.getQrCodeUrl());
                }
            }
        }
        // Returning true consumes the long press in every case, so no ordinary click follows it,
        // even when nothing was saved.
        return true;
    }

    private void handleSavePhoto(String img) {
        // Without the permission nothing is saved now. The request result only shows a toast, and
        // the user must long-press again.
        if (!hasPermission()) {
            requestPermission();
        } else {
            presenter.saveInviteImage(this, img);
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
    }

    private boolean hasPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // Counts as granted only when exactly one result came back and PermissionUtils accepts
            // it. An empty array, as from an interrupted request, gets the refusal toast.
            if (grantResults.length == 1 && PermissionUtils.verifyPermissions(grantResults)) {
                Application.showToastShort("您已同意授权，请重试");
            } else {
                Application.showToastShort("您未同意授权，无法正常使用该功能");
            }
        }
    }

    @Override
    public void executeOnLoadInviteMember(GetInviteMemberResult result) {
        // Only a non-null partner replaces the cached one, and its QR image is shown only when its
        // URL is non-empty.
        if (result.getPartner() != null) {
            Application.setPartner(result.getPartner());
            if (!TextUtils.isEmpty(result.getPartner().getQrCodeUrl())) {
                mIvQRCode.setImageURI(Uri.parse(result.getPartner().getQrCodeUrl()));
            }
        }
    }
}
