/*
 * Lets the user choose how a shop template's first component shows ads: no ad, a rotating banner,
 * or two side-by-side images. It marks the style in use and previews the current images. init
 * reads the ShopTemplate from the launching intent under KEY_DATA and takes the style from the
 * first component. It then colours the three "use" buttons, fills either the banner pager or the
 * two image views, and sizes them from the screen width. Choosing none returns RESULT_OK at once.
 * The banner and two-column paths start editor activities for a result, and a returned
 * TemplateComponent is passed back to this activity's caller before it finishes.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.ShopTemplateBannerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.model.shop.TemplateComponent;
import com.m1248.android.vendor.model.shop.TemplateImage;
import com.tmall.ultraviewpager.UltraViewPager;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;

/**
 * 广告轮播图管理
 */
public class ShopTemplateBannerListActivity extends MBaseActivity implements ShopTemplateBannerAdapter.ChooseListener {

    /**
     * The same extra key carries the incoming ShopTemplate, the template sent to both editors, and
     * the TemplateComponent that the editors return.
     */
    public static final String KEY_DATA= "key_data";
    @BindView(R.id.tv_using_none)
    TextView mTvUsingNone;
    @BindView(R.id.tv_using_banner)
    TextView mTvUsingBanner;
    @BindView(R.id.tv_using_two)
    TextView mTvUsingTwo;
    @BindView(R.id.view_pager)
    UltraViewPager mBannerViewPager;
    @BindView(R.id.iv_two_left)
    ImageView mIvTwoLeft;
    @BindView(R.id.iv_two_right)
    ImageView mIvTwoRight;
    @BindView(R.id.empty_banner)
    View emptyBanner;
    /**
     * Set once in init from the launching intent and passed whole to both editors; init reads its
     * components without a null check, so the intent must carry it.
     */
    private ShopTemplate template;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_banner_list;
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
        template= (ShopTemplate) getIntent().getParcelableExtra(KEY_DATA);
        setActionBarTitle("轮播广告");
        //广告样式 0：无广告   10：轮播图  30：两个图片
        int style= 0;
        // Only the first component decides the style; with a null or empty component list the
        // style stays 0, so the "none" row is marked as in use.
        if(template.getComponents()!=null&&template.getComponents().size()>0){
            style= template.getComponents().get(0).getStyle();
        }
        // Each row gets the red background and white text only when the style equals its code. For
        // example, style 10 marks the banner row and leaves the other two gray; a style other than
        // 0, 10 or 30 marks none.
        mTvUsingNone.setText(style==0?"正在使用":"立即使用");
        mTvUsingNone.setTextColor(getResources().getColor(style==0?R.color.white:R.color.text_light));
        mTvUsingNone.setBackgroundResource(style==0?R.drawable.btn_red_round_selector:R.drawable.btn_gray_round_border_selector_t);
        mTvUsingBanner.setText(style==10?"正在使用":"立即使用");
        mTvUsingBanner.setTextColor(getResources().getColor(style==10?R.color.white:R.color.text_light));
        mTvUsingBanner.setBackgroundResource(style==10?R.drawable.btn_red_round_selector:R.drawable.btn_gray_round_border_selector_t);
        mTvUsingTwo.setText(style==30?"正在使用":"立即使用");
        mTvUsingTwo.setTextColor(getResources().getColor(style==30?R.color.white:R.color.text_light));
        mTvUsingTwo.setBackgroundResource(style==30?R.drawable.btn_red_round_selector:R.drawable.btn_gray_round_border_selector_t);

        //配置再次预览数据
        ShopTemplateBannerAdapter adapter = new ShopTemplateBannerAdapter(this, new ArrayList<TemplateImage>());
        // The adapter starts empty and is filled only for style 10, so a two-image template leaves
        // the pager with no pages.
        if(template.getComponents()!=null&&template.getComponents().size()>0){
            //判断广告样式,预览广告数据列表
            if (template.getComponents().get(0).getStyle()==10){
                adapter.setData(template.getComponents().get(0).getList());
            }
        }
        mBannerViewPager.setAdapter(adapter);
        mBannerViewPager.initIndicator();
        mBannerViewPager.getIndicator()
                .setIndicatorPadding((int) InputUtils.dpToPx(InputUtils.dpToPx(3)))
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(getResources().getColor(R.color.main_red))
                .setNormalColor(getResources().getColor(R.color.gray))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mBannerViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mBannerViewPager.getIndicator().setMargin(0, 0, 0, (int) InputUtils.dpToPx(6));
        mBannerViewPager.getIndicator().build();
        // Looping and 2000 ms auto-scroll are turned on only with two or more pages; one or zero
        // pages leaves the pager static.
        if (adapter.getCount() > 1) {
            mBannerViewPager.setInfiniteLoop(true);
            mBannerViewPager.setAutoScroll(2000);
        } else {
            mBannerViewPager.setInfiniteLoop(false);
            mBannerViewPager.disableAutoScroll();
        }
        // The placeholder shows whenever the pager has no pages, which covers style 0, style 30
        // and a banner with an empty list.
        emptyBanner.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        // Tapping the pager preview opens the same banner editor as the banner row.
        mBannerViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBanner();
            }
        });

        //设置广告图片的尺寸
        int ivBanner_height= (int) ((int) (InputUtils.getScreenWidth() - InputUtils.dpToPx(16 * 2)) / 2.4615384615385f);
        // This cast requires the pager's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams rp= (RelativeLayout.LayoutParams) mBannerViewPager.getLayoutParams();
        rp.height= ivBanner_height;
        mBannerViewPager.setLayoutParams(rp);

        // Each column is half of the screen width less 40 dp, and both image heights are that
        // width divided by a second fixed ratio.
        ivBanner_height= (int) ((InputUtils.getScreenWidth() - InputUtils.dpToPx(16 * 2.5f)) / 2);
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) mIvTwoLeft.getLayoutParams();
        lp.height= (int) (ivBanner_height/1.2307692307692f);
        mIvTwoLeft.setLayoutParams(lp);
        lp= (LinearLayout.LayoutParams) mIvTwoRight.getLayoutParams();
        lp.height= (int) (ivBanner_height/1.2307692307692f);
        mIvTwoRight.setLayoutParams(lp);

        //判断广告样式
        if (template.getComponents()!=null&&template.getComponents().size()>0) {
            if(template.getComponents().get(0).getStyle()==30){
                int i= 0;
                // Only the first two images of a style-30 list are shown; further entries are
                // skipped. A list with one entry leaves the right image unset.
                for(TemplateImage ti:template.getComponents().get(0).getList()){
                    if(i== 0){
                        mIvTwoLeft.setImageURI(Uri.parse(ti.getImageUrl()));
                    }else if(i== 1){
                        mIvTwoRight.setImageURI(Uri.parse(ti.getImageUrl()));
                    }
                    i++;
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pager's auto-scroll when the activity is destroyed.
        mBannerViewPager.disableAutoScroll();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // A bare base presenter: this screen keeps all of its logic in the activity.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @OnClick(R.id.rl_ad_none)
    void clickNone(){
        // Choosing no ad returns RESULT_OK with no intent, whereas both editor paths return one
        // that carries a TemplateComponent.
        setResult(RESULT_OK);
        finish();
    }
    @OnClick(R.id.rl_ad_banner)
    void clickBanner(){
        // The result comes back to onActivityResult under REQUEST_AD_BANNER.
        Intent intent= new Intent(this,ShopTemplateSetBannerADActivity.class);
        intent.putExtra(KEY_DATA,template);
        startActivityForResult(intent,REQUEST_AD_BANNER);
    }
    @OnClick(R.id.ly_ad_two_column)
    void clickTwo(){
        Intent intent= new Intent(this,ShopTemplateSetTwoImageBannerActivity.class);
        intent.putExtra(KEY_DATA,template);
        startActivityForResult(intent,REQUEST_AD_TWO);
    }

    /**
     * These request codes tell the banner editor's result apart from the two-image editor's
     * result.
     */
    private static final int REQUEST_AD_BANNER= 1;
    private static final int REQUEST_AD_TWO= 2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, or one that returns no TemplateComponent, leaves this screen open so
        // the user can pick again.
        if(resultCode==RESULT_OK){
            if(requestCode==REQUEST_AD_BANNER){
                TemplateComponent tc= (TemplateComponent) data.getParcelableExtra(KEY_DATA);
                if(tc!=null){
                    Intent intent= new Intent();
                    intent.putExtra(KEY_DATA,tc);
                    // The editor's own result intent is forwarded, so the caller finds the
                    // TemplateComponent under KEY_DATA in it.
                    setResult(RESULT_OK,data);
                    finish();
                }
            }else if(requestCode==REQUEST_AD_TWO){
                TemplateComponent tc= (TemplateComponent) data.getParcelableExtra(KEY_DATA);
                if(tc!=null){
                    Intent intent= new Intent();
                    intent.putExtra(KEY_DATA,tc);
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        }
    }

    @Override
    public void onChoose() {
        clickBanner();
    }
}
