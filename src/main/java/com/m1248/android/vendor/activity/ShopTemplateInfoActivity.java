/*
 * Previews one shop template, lets the user swap its header background through the background list
 * screen, and submits the choice through the presenter. init reads the shop, the template and the
 * currently applied template from intent extras. It builds the header through
 * ShopDetailTemplateFactory, inserts it at the top of lyContent, and keeps its background view for
 * later swaps. A background picked in the list is stored in mCustomUrl, and clickSubmit passes
 * that URL to the presenter. The presenter then calls executeOnSaveTemplateSuccess, which hands
 * the saved template back to the caller as the activity result.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.template.ShopDetailTemplate;
import com.m1248.android.vendor.activity.template.ShopDetailTemplateFactory;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.shop.ShopTemplatePresenter;
import com.m1248.android.vendor.shop.ShopTemplatePresenterImpl;
import com.m1248.android.vendor.shop.ShopTemplateView;
import com.midatia.common.kit.util.InputUtils;

public class ShopTemplateInfoActivity extends MBaseActivity<ShopTemplateView, ShopTemplatePresenter> implements ShopTemplateView {

    /**
     * Intent extra keys. KEY_DATA also carries the URL returned by the background list and the
     * saved template returned to the caller.
     */
    public static final String KEY_SHOP = "key_shop";
    public static final String KEY_DATA = "key_data";
    public static final String KEY_CURRENT = "key_current";

    private static final int REQUEST_BG = 1;

    private ShopDetailTemplate provider;
    private PartnerShop shop;
    private ShopTemplate template;
    /**
     * Template currently applied to the shop, or null when there is none. It is compared with
     * template by template code only.
     */
    private ShopTemplate mCurrent;

    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private SimpleDraweeView mIvBg;
    /**
     * Raw URL picked from the background list. It stays null until a pick succeeds and is passed
     * to saveShopTemplate as-is.
     */
    private String mCustomUrl;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_template_info;
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // Opens the background list with an empty string as the preselected value; the pick comes
        // back under REQUEST_BG.
        AppNavigator.goShopTemplateTopBgList(this,"",REQUEST_BG);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarRight("更换背景");
        shop = getIntent().getParcelableExtra(KEY_SHOP);
        template = getIntent().getParcelableExtra(KEY_DATA);
        mCurrent = getIntent().getParcelableExtra(KEY_CURRENT);
        // The template extra must be present, because its code and name are read unconditionally.
        // Components are copied before the factory call so the header is built from the settings
        // already in use.
        if (mCurrent != null && mCurrent.getTemplateCode().equals(template.getTemplateCode())) { //如果已经在使用
            template.setComponents(mCurrent.getComponents());
        }
        setActionBarTitle(template.getTemplateName());
        provider = ShopDetailTemplateFactory.create(this, shop, template, true);
        View topView = provider.createHeaderView();
        // The header must exist before the background view can be looked up; adding it at index 0
        // keeps it above the rest of lyContent.
        mIvBg = (SimpleDraweeView) topView.findViewById(R.id.iv_bg);
        lyContent.addView(topView, 0);

        if (mCurrent != null && mCurrent.getTemplateCode().equals(template.getTemplateCode())) {
            mTvSubmit.setText("正在使用中");
        } else {
            mTvSubmit.setText("使用该模板");
        }

        Glide.with(this).asBitmap().load(template.getBgContent()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                // The height keeps the image's aspect ratio at full screen width. For example, a
                // 1080 px screen and a 750×1500 bitmap give 1080*1500/750 = 2160.
                ivContent.getLayoutParams().height = (int) (InputUtils.getScreenWidth() * resource.getHeight() / resource.getWidth());
                ivContent.setImageBitmap(resource);
            }
        });
    }

    @NonNull
    @Override
    public ShopTemplatePresenter createPresenter() {
        return new ShopTemplatePresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the background list are handled. An empty or missing URL
        // keeps the previous choice.
        if (requestCode == REQUEST_BG && resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra(KEY_DATA);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            mCustomUrl = url;
            // The preview loads the banner960x450 form of the URL, while mCustomUrl keeps the raw
            // URL for saving.
            mIvBg.setImageURI(Uri.parse(ImageUrls.banner960x450(url)));
            Application.showToastShort("背景已更换");
        }
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        presenter.saveShopTemplate(template, mCustomUrl, true);
    }

    @Override
    public void executeOnSaveTemplateSuccess(ShopTemplate template, boolean finish) {
        Intent data = new Intent();
        data.putExtra(KEY_DATA, template);
        setResult(Activity.RESULT_OK, data);
        if (finish) {
            finish();
            Application.showToastShort("模板使用成功");
        } else {
            Application.showToastShort("已更新模板设置");
        }
    }

    @Override
    public void executeOnUploadSuccess(String customUrl) {

    }

    @Override
    public void executeOnUploadError(String msg) {

    }

}
