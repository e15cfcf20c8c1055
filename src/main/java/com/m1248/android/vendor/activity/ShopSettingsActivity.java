/*
 * Shop settings screen driven by ShopInfoPresenter. init wires seven rows and starts a load.
 * executeOnLoadSettings stores the PartnerShop in mShop and fills the views. The edit rows open
 * navigator screens with REQUEST_EDIT. For a new logo, the chosen image is copied to a cache file
 * and uploaded. The returned URL is then set on mShop, the shop is saved, and a successful save
 * triggers another load.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.ShopSettingsResult;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.shop.ShopInfoPresenter;
import com.m1248.android.vendor.shop.ShopInfoPresenterImpl;
import com.m1248.android.vendor.shop.ShopInfoView;
import com.midatia.common.kit.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Shop settings hub: shows the shop's logo, name, introduction and address, and opens the screens that
 * edit them, the WeChat card, the shop QR code and the template list. Any OK result reloads. A logo
 * picked from the gallery is uploaded and saved on the shop.
 */
public class ShopSettingsActivity extends MBaseActivity<ShopInfoView, ShopInfoPresenter> implements ShopInfoView, View.OnClickListener {

    /**
     * Shared by all six navigator screens, so an OK result from any of them triggers the same
     * reload.
     */
    private static final int REQUEST_EDIT = 1;
    private static final int REQUEST_LOGO = 2;

    /**
     * Replaced on every load by the reply's partner shop. A reply without one leaves it null.
     */
    private PartnerShop mShop;

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @NonNull
    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenterImpl();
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
    protected int getLayoutRes() {
        return R.layout.activity_shop_settings;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("店铺设置");
        // All seven rows share this activity's onClick, which switches on the view id.
        for (int id : new int[]{R.id.ly_logo, R.id.ly_name, R.id.ly_desc, R.id.ly_address, R.id.ly_wechat, R.id.ly_qrcode, R.id.ly_template}) {
            findViewById(id).setOnClickListener(this);
        }
        presenter.loadShopSettings();
    }

    @Override
    public void onClick(View v) {
        // Nothing opens until the settings have loaded, because every screen edits mShop.
        if (mShop == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ly_logo) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_LOGO);
        } else if (id == R.id.ly_name) {
            AppNavigator.goShopInputInfoStep1(this, mShop, REQUEST_EDIT);
        } else if (id == R.id.ly_desc) {
            AppNavigator.goShopInputInfoStep2(this, mShop, REQUEST_EDIT);
        } else if (id == R.id.ly_address) {
            AppNavigator.goShopInputInfoStep3(this, mShop, REQUEST_EDIT);
        } else if (id == R.id.ly_wechat) {
            AppNavigator.goShopWechatCode(this, mShop, REQUEST_EDIT);
        } else if (id == R.id.ly_qrcode) {
            AppNavigator.goShopQRCode(this, mShop, REQUEST_EDIT);
        } else if (id == R.id.ly_template) {
            AppNavigator.goShopTemplateList(this, mShop, REQUEST_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and unknown request codes fall through and do nothing.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            presenter.loadShopSettings();
        } else if (requestCode == REQUEST_LOGO && resultCode == RESULT_OK && data.getData() != null) {
            // A random UUID gives each pick its own cache file. mkdirs creates CACHE_DIR if it
            // does not exist yet, before the write.
            File file = new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
            file.getParentFile().mkdirs();
            try {
                // The picked image is copied from its content Uri to a local file, which is what
                // uploadLogo receives. On an IOException the trace is printed and nothing is
                // uploaded.
                FileUtils.writeStream(file, getContentResolver().openInputStream(data.getData()));
                presenter.uploadLogo(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void executeOnLoadSettings(ShopSettingsResult result) {
        // Assigned before the null check, so a reply without a shop also makes onClick ignore
        // taps.
        mShop = result.getPartnerShop();
        if (mShop == null) {
            return;
        }
        ((SimpleDraweeView) findViewById(R.id.iv_shop_logo)).setImageURI(Uri.parse(ImageUrls.shopLogo120(mShop.getLogo())));
        ((TextView) findViewById(R.id.tv_shop_name)).setText(mShop.getName());
        ((TextView) findViewById(R.id.tv_desc)).setText(mShop.getIntroduce());
        PartnerShop.Address address = mShop.getAddress();
        ((TextView) findViewById(R.id.tv_address)).setText(address == null ? "" : address.getPrefix() + (address.getDetail() == null ? "" : address.getDetail()));
    }

    @Override
    public void executeOnUploadLogoSuccess(String url) {
        // Sets the new URL on the cached mShop and saves the whole shop. If the save fails, mShop
        // keeps the new URL while the screen still shows the old logo until the next load.
        mShop.setLogo(url);
        presenter.saveShopSettings2(mShop);
    }

    @Override
    public void executeOnUploadLogoFailure(int code, String message) {
        // Upload failure only shows the server message. mShop is left unchanged.
        Application.showToastShort(message);
    }

    @Override
    public void executeOnSaveShopSettingsSuccess() {
        // Reloads so the views show what the server stored.
        presenter.loadShopSettings();
    }

    @Override
    public void executeOnSaveShopSettingsFailure(int code, String message) {
        Application.showToastShort(message);
    }

    @Override
    public void executeOnLoadTemplate(ShopTemplate template) {
    }
}
