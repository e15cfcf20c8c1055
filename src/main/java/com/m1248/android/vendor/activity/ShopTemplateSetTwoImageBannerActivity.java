/*
 * Edits a two-column image ad for a shop template, where each of two slots gets an image and a
 * link and the pair is uploaded as one component. init sizes both slots from the screen width and
 * can prefill them from the template. A tap on a slot or its link records the slot in mPendingPos
 * or mPendingLinkPos and starts a picker. onActivityResult routes each result to handleUpdateImage
 * or handleUpdateLink, which write that slot and call updateUI. The right toolbar action checks
 * both slots and hands the component to the presenter, whose success callback returns it to the
 * caller.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.bumptech.glide.request.RequestOptions;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.ImageSelector;
import com.m1248.android.vendor.activity.view.ChooseLinkFromDialog;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.model.shop.SetBanner;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.model.shop.TemplateComponent;
import com.m1248.android.vendor.model.shop.TemplateImage;
import com.m1248.android.vendor.shop.BannerUploadPresenter;
import com.m1248.android.vendor.shop.BannerUploadPresenterImpl;
import com.m1248.android.vendor.shop.BannerUploadView;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * banner 广告设置
 */
public class ShopTemplateSetTwoImageBannerActivity extends MBaseActivity<BannerUploadView, BannerUploadPresenter>
        implements BannerUploadView {

    @BindView(R.id.rl_left) View left;
    @BindView(R.id.rl_right) View right;
    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.tv_link_left) TextView linkLeft;
    @BindView(R.id.tv_link_right) TextView linkRight;
    @BindView(R.id.tv_empty_left) TextView emptyLeft;
    @BindView(R.id.tv_empty_right) TextView emptyRight;

    /**
     * Request codes that tell the four kinds of result apart in onActivityResult; an image pick
     * leads on to a crop, so a REQUEST_CODE_PIC result starts a REQUEST_CROP_BANNER request.
     */
    private static final int REQUEST_CODE_PIC = 1;
    private static final int REQUEST_CODE_GOODS = 2;
    private static final int REQUEST_CODE_GROUPBUY = 3;
    private static final int REQUEST_CROP_BANNER = 4;
    /**
     * Extra key for both the incoming ShopTemplate and the TemplateComponent returned on success.
     */
    public static final String INTENT_DATA = "key_data";

    private ShopTemplate template;
    /**
     * Slot contents in display order: index 0 is the left slot and index 1 the right, and updateUI
     * reads only these two indices.
     */
    private List<SetBanner> data = new ArrayList<>();
    /**
     * Slot that the next crop result fills; clickImage sets it before the picker starts, and it
     * starts at 0.
     */
    private int mPendingPos;
    /**
     * Slot that the next goods or group-buy result fills; handleGoGoods or handleGoGroupBuy sets
     * it.
     */
    private int mPendingLinkPos;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_two_image_banner_ad;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        template = getIntent().getParcelableExtra(INTENT_DATA);
        setActionBarTitle("两列广告");
        setActionBarRight("确定");

        // Each slot takes half the width that remains after 48dp, and its height is that width
        // divided by 1.2307693, the same ratio later passed to the crop screen. If dpToPx(48f)
        // gives 144 on a 1080px screen, the width is (1080 - 144) / 2 = 468 and the height is 468
        // / 1.2307693 ≈ 380.
        int scrW = (int) ((InputUtils.getScreenWidth() - InputUtils.dpToPx(48f)) / 2f);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) left.getLayoutParams();
        param.height = (int) (scrW / 1.2307693f);
        left.setLayoutParams(param);
        param = (LinearLayout.LayoutParams) right.getLayoutParams();
        param.height = (int) (scrW / 1.2307693f);
        right.setLayoutParams(param);

        // Prefill happens only when the first component has style 30, the style onActionRightClick
        // builds; otherwise both slots start empty and keep the layout's initial state.
        if (null != template.getComponents() && template.getComponents().size() > 0) {
            //首张广告
            if (template.getComponents().get(0).getStyle() == 30) {
                int index = 0;
                for (TemplateImage image : template.getComponents().get(0).getList()) {
                    // index counts the copied images, so this break caps data at two entries, one
                    // per slot.
                    if (index > 1) break;
                    SetBanner banner = new SetBanner();
                    banner.setLinkId(image.getLinkTargetId());
                    // The image title carries the link text shown under the slot, and linkTarget
                    // becomes the banner type; onActionRightClick maps them back the same way.
                    banner.setLink(image.getTitle());
                    banner.setType(image.getLinkTarget());
                    banner.setImage(image.getImageUrl());
                    data.add(banner);
                    ++index;
                }
                updateUI();
            }
        }
    }

    @OnClick({R.id.rl_left, R.id.rl_right})
    void clickImage(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                mPendingPos = 0;
                break;
            case R.id.rl_right:
                mPendingPos = 1;
                break;
            default:
                break;
        }
        ImageSelector.create(this).showCamera(true).count(1).single().start(this, REQUEST_CODE_PIC);
    }

    @OnClick({R.id.tv_link_left, R.id.tv_link_right})
    void clickLink(View v) {
        // Any view other than the right link resolves to slot 0.
        final int pos;
        switch (v.getId()) {
            case R.id.tv_link_right:
                pos = 1;
                break;
            default:
                pos = 0;
        }

        handlePickLink(pos);
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);

        TemplateComponent component = new TemplateComponent(30);
        component.setName("IMAGE");
        List<TemplateImage> images = new ArrayList<>();
        component.setList(images);
        int index = 0;
        // Each slot present must have both an image and link text; the first gap shows a toast and
        // aborts without uploading. A slot padded in empty by handleUpdateImage or
        // handleUpdateLink fails here as well.
        if (null != data && data.size() > 0) {
            for (SetBanner setBanner : data) {
                if (TextUtils.isEmpty(setBanner.getImage())) {
                    Application.showToastShort("请添加图片");
                    return;
                } else if (TextUtils.isEmpty(setBanner.getLink())) {
                    Application.showToastShort("请添加链接");
                    return;
                }
                TemplateImage image = new TemplateImage();
                image.setImageUrl(setBanner.getImage());
                image.setTitle(setBanner.getLink());
                image.setLinkTarget(setBanner.getType());
                image.setLinkTargetId(setBanner.getLinkId());
                image.setName("IMAGE");
                images.add(image);
                ++index;
            }

            // Both slots are required: after validation, a single filled slot (size 1) is
            // rejected, and the images built above are discarded.
            if (data.size() <= 1) {
                Application.showToastShort("请完善广告内容");
                return;
            }
        }else {
            Application.showToastShort("请添加广告内容");
            return;
        }
        // The presenter uploads the component; executeUploadSuccess is the callback that completes
        // the screen.
        presenter.uploadBanner(component);
    }

    /**
     * Returns the uploaded component with RESULT_OK under INTENT_DATA, the same key the caller
     * used to pass the template, and closes the screen.
     */
    @Override
    public void executeUploadSuccess(TemplateComponent component) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_DATA, component);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @NonNull
    @Override
    public BannerUploadPresenter createPresenter() {
        return new BannerUploadPresenterImpl();
    }

    /**
     * The chosen index selects goods (0) or group buy (1), and any other index does nothing. pos
     * is captured so that the later result lands in the slot that was tapped.
     */
    private void handlePickLink(final int pos) {
        new ChooseLinkFromDialog(this, new ChooseLinkFromDialog.LinkSourceListener() {
            @Override
            public void onSelected(int which) {
                switch (which) {
                    case 0:
                        //来自商品
                        handleGoGoods(pos);
                        break;
                    case 1:
                        //来自商品拼团
                        handleGoGroupBuy(pos);
                        break;
                }
            }
        }).show();
    }

    private void handleGoGoods(int pos) {
        mPendingLinkPos = pos;
        Intent intent = new Intent(this, SelectGoodsPagerActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GOODS);
    }

    private void handleGoGroupBuy(int pos) {
        mPendingLinkPos = pos;
        Intent intent = new Intent(this, SelectGroupBuysPagerActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GROUPBUY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave the slots unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //图片选择
            if (requestCode == REQUEST_CODE_PIC) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (null != paths && paths.size() > 0) {
                    // The picked image is not stored yet: it goes to the crop screen with the slot
                    // ratio 1.2307693 and 800, and only the crop result updates data.
                    AppNavigator.goPhotoCrop(this, paths.get(0), 1.2307693f, 800, REQUEST_CROP_BANNER);
                }
            } else if (requestCode == REQUEST_CROP_BANNER) {
                ArrayList<String> paths = data.getStringArrayListExtra("key_images");
                if (null != paths && paths.size() > 0) {
                    handleUpdateImage(paths.get(0));
                }
            } else if (requestCode == REQUEST_CODE_GOODS) {//来自商品
                Goods goods = data.getParcelableExtra("key_data");
                if (null != goods) {
                    // key_data2 chooses which of the two type codes is stored on the banner: 11
                    // when it is true, 10 otherwise.
                    boolean fromComplete = data.getBooleanExtra("key_data2", false);
                    handleUpdateLink(goods.getTitle(), goods.getId(),
                            fromComplete ? 11 : 10);
                }
            } else if (requestCode == REQUEST_CODE_GROUPBUY) {//来自拼团商品
                AgentGroupBuy groupBuy = data.getParcelableExtra("key_data");
                if (null != groupBuy) {
                    boolean fromComplete = data.getBooleanExtra("key_data2", false);
                    String title = groupBuy.getName();
                    long link = groupBuy.getId();
                    // A group buy that has a partner shop product links to that product's id
                    // instead of its own id.
                    if(null != groupBuy.getPartnerShopProduct()) {
                        link = groupBuy.getPartnerShopProduct().getId();
                    }
                    handleUpdateLink(title, link,
                            fromComplete ? 30 : 20);
                }
            }
        }
    }

    /**
     * Puts the cropped image into slot mPendingPos and pads data with empty banners so that index
     * exists. With data empty and mPendingPos 1, one empty banner is added at 0 and the new one is
     * appended at 1. With data already of size 2, the existing banner keeps its link and only its
     * image changes.
     */
    private void handleUpdateImage(String pth) {
        if (mPendingPos >= 0) {
            // keep the banner at its slot when the slot before it is still empty
            while (data.size() < mPendingPos) {
                data.add(new SetBanner());
            }
            if (mPendingPos >= data.size()) {
                SetBanner banner = new SetBanner(pth);
                data.add(banner);
            }else{
                SetBanner banner = data.get(mPendingPos);
                banner.setImage(pth);
            }

            updateUI();
        }
    }

    /**
     * Places the link like handleUpdateImage places images, but at mPendingLinkPos; it sets link
     * text, id and type and keeps any image already in the slot.
     */
    private void handleUpdateLink(String text, long id, int type) {
        if (mPendingLinkPos >= 0) {
            // keep the banner at its slot when the slot before it is still empty
            while (data.size() < mPendingLinkPos) {
                data.add(new SetBanner());
            }
            if (mPendingLinkPos >= data.size()) {
                SetBanner banner = new SetBanner();
                banner.setLink(text);
                banner.setLinkId(id);
                banner.setType(type);
                data.add(banner);
            }else{
                SetBanner banner = data.get(mPendingLinkPos);
                banner.setLink(text);
                banner.setLinkId(id);
                banner.setType(type);
            }

            updateUI();
        }
    }

    /**
     * Redraws both slots from data. An entry with no image clears its ImageView and shows the
     * empty hint, and a blank or missing link shows the add-link prompt.
     */
    private void updateUI() {
        SetBanner left = null;
        if (data.size() > 0) {
            left = data.get(0);
        }
        if (null != left) {
            if (TextUtils.isEmpty(left.getImage())) {
                // Clearing cancels any pending Glide load into the view and drops the image shown
                // before.
                Glide.with(ivLeft.getContext()).clear(ivLeft);
                emptyLeft.setVisibility(View.VISIBLE);
            }else{
                Glide.with(ivLeft.getContext()).load(left.getImage()).apply(new RequestOptions().centerCrop()).into(ivLeft);
                emptyLeft.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(left.getLink())) {
                linkLeft.setText("+添加链接");
            }else{
                linkLeft.setText(left.getLink());
            }
        }else{
            Glide.with(ivLeft.getContext()).clear(ivLeft);
            linkLeft.setText("+添加链接");
        }

        SetBanner right = null;
        if(data.size() > 1) {
            right = data.get(1);
        }

        if (null != right) {
            if (TextUtils.isEmpty(right.getImage())) {
                Glide.with(ivRight.getContext()).clear(ivRight);
                emptyRight.setVisibility(View.VISIBLE);
            }else {
                Glide.with(ivRight.getContext()).load(right.getImage()).apply(new RequestOptions().centerCrop()).into(ivRight);
                emptyRight.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(right.getLink())) {
                linkRight.setText("+添加链接");
            }else{
                linkRight.setText(right.getLink());
            }
        }else {
            Glide.with(ivRight.getContext()).clear(ivRight);
            linkRight.setText("+添加链接");
        }
    }
}
