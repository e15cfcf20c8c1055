/*
 * Shows a shop's name and introduction along with its QR code image, which Glide loads from the
 * shop's QR code URL. The image is 70% of the screen width wide, and its height is scaled to the
 * bitmap's aspect ratio once the bitmap arrives. A long press on the save area asks the presenter
 * to save the image from the same URL.
 */
package com.m1248.android.vendor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.shop.QrCodeSaver;
import com.m1248.android.vendor.shop.QrCodeSavePresenter;
import com.m1248.android.vendor.shop.QrCodeView;
import com.midatia.common.kit.util.InputUtils;

public class ShopQRCodeActivity extends MBaseActivity<QrCodeView, QrCodeSaver> implements QrCodeView {

    /**
     * The same key ShopInputInfoActivity uses for its result extra. init reads the shop from it
     * and needs it to be present.
     */
    public static final String KEY_SHOP = "key_data";
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    private PartnerShop mShop;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_qr_code;
    }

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
    public QrCodeSaver createPresenter() {
        return new QrCodeSavePresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("店铺二维码");
        mShop = getIntent().getParcelableExtra(KEY_SHOP);
        mTvName.setText(mShop.getName());
        mTvDesc.setText(mShop.getIntroduce());
        //设置宽高
        ViewGroup.LayoutParams layoutParams = mIvCode.getLayoutParams();
        // For example, a 1080-pixel-wide screen gives a width of 756.
        int width = (int) (InputUtils.getScreenWidth() * 0.7f);
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Reserves a square area of that width before the bitmap arrives.
        mIvCode.setMinimumHeight(width);
        mIvCode.setLayoutParams(layoutParams);
        Glide.with(this).asBitmap().load(mShop.getQrCodeUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams layoutParams = mIvCode.getLayoutParams();
                //按比例缩放
                int height = layoutParams.width * resource.getHeight() / resource.getWidth();
                layoutParams.height = height;
                mIvCode.setImageBitmap(resource);
            }
        });
    }

    @OnLongClick(R.id.ly_save)
    boolean longClickSave() {
        presenter.saveQrCode(this, mShop.getQrCodeUrl());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
