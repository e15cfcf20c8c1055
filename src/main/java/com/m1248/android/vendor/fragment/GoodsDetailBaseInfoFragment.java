/*
 * Displays the top part of a goods detail screen from a GetGoodsDetailResult: image banner, title,
 * subtitle, prices, stock, shop, selected spec, a reward section and up to two notes. Views are
 * bound through annotations and initViews sets hasInit, which setData checks before touching any
 * view. If setData arrives earlier, only mData is kept and nothing is drawn by this class. Taps on
 * the spec, shop and note areas are forwarded to the host activity, which must be a
 * GoodsDetailActivity because each handler casts getActivity() to it.
 */
package com.m1248.android.vendor.fragment;

import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsDetailActivity;
import com.m1248.android.vendor.adapter.GoodsDetailBannerAdapter;
import com.m1248.android.vendor.api.result.GetGoodsDetailResult;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.NoteV2;
import com.m1248.android.vendor.model.SKU;
import com.m1248.android.vendor.model.SkuSpec;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.JsonMapFormatter;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.widget.indicator.CirclePageIndicator;

import java.util.List;

public class GoodsDetailBaseInfoFragment extends MBaseFragment {
    /**
     * Replaced by a fresh adapter on every rendering pass of setData, so the pager never shows
     * images from an earlier call.
     */
    GoodsDetailBannerAdapter mBannerAdapter;
    @BindView(R.id.banner_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_org_price)
    TextView mTvOrgPrice;
    @BindView(R.id.tv_award)
    TextView mTvAward;
    @BindView(R.id.tv_kd)
    TextView mTvKD;
    @BindView(R.id.tv_sold_count)
    TextView mTvSoldCount;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.iv_shop_logo)
    SimpleDraweeView mIvShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.ly_note)
    View mLyNote;

    /**
     * Set only in initViews; setData reads it together with isAdded() so it never writes to views
     * that are not yet bound.
     */
    private boolean hasInit;
    /**
     * Holds the last data passed to setData, even when rendering was skipped; findSKUBySpecs
     * searches its SKU list.
     */
    private GetGoodsDetailResult mData;

    @BindView(R.id.ly_shop)
    View lyShop;
    @BindView(R.id.ly_earn)
    View earn;
    @BindView(R.id.ly_earn_single)
    View earnSingle;
    @BindView(R.id.ly_earn_multi)
    LinearLayout lyEarnMulti;
    @BindView(R.id.tv_earn)
    TextView mTvEarn;
    @BindView(R.id.tv_earn_lb)
    TextView mTvEarnLb;
    @BindView(R.id.ly_note_container)
    LinearLayout mNoteContainer;
    @BindView(R.id.rl_preview)
    View rlPreview;

    public void notifyPageSelected(int position) {
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods_detail_base_info;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected void initViews(View rootView) {
        hasInit = true;
        // Width fills the parent and height equals the screen width, so on a portrait screen the
        // preview area comes out square.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)InputUtils.getScreenWidth());
        rlPreview.setLayoutParams(params);

    }

    @OnClick(R.id.tv_earn_tip)
    void clickEarnTip() {

        // The dialog layout is inflated with no parent, so its OK button can be found and wired
        // before the dialog is built and shown.
        View rootView = View.inflate(getActivity(), R.layout.dailog_tip_earn, null);

        final CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setView(rootView)
                .build();
        // The dialog variable is final so this anonymous listener can capture it; tapping OK is
        // the only dismiss path set up here.
        rootView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void setData(GetGoodsDetailResult data) {
        mData = data;
        // Both checks must pass: hasInit means the bound fields exist, and isAdded() means
        // getActivity(), getContext() and getResources() below have a host.
        if (hasInit && isAdded()) {
            mBannerAdapter = new GoodsDetailBannerAdapter();
            mBannerAdapter.setData(data.getProduct().getThumbnailsArray());
            mViewPager.setAdapter(mBannerAdapter);
            indicator.setViewPager(mViewPager);
            // With one image or none the indicator turns INVISIBLE rather than GONE, so the banner
            // layout keeps its space.
            indicator.setVisibility(mBannerAdapter.getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
            mTvTitle.setText(data.getProduct().getTitle());
            mTvDesc.setText(data.getProduct().getSubtitle());
            mTvDesc.setVisibility(TextUtils.isEmpty(data.getProduct().getSubtitle()) ? View.GONE : View.VISIBLE);
            // setFlags replaces every paint flag with the strike-through flag alone, which also
            // clears anti-aliasing; the next line turns anti-aliasing back on.
            mTvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOrgPrice.getPaint().setAntiAlias(true);
            mTvOrgPrice.setText("原价：" + PriceFormat.formatYuan(data.getProduct().getMarketPrice()));
            // A market price of 0 or less hides the original-price line but keeps its space.
            mTvOrgPrice.setVisibility(data.getProduct().getMarketPrice() > 0 ? View.VISIBLE : View.INVISIBLE);

            String shopLogoUrl = null;
            String shopName = null;
            // The partner shop wins over the product's own shop; when neither is present, a null
            // logo URL goes to ImageUrls.shopLogo120 and the name is set to null.
            if (data.getPartnerShop() != null) {
                shopLogoUrl = data.getPartnerShop().getLogo();
                shopName = data.getPartnerShop().getName();

            } else if (data.getShop() != null) {
                shopLogoUrl = data.getShop().getLogo();
                shopName = data.getShop().getName();
            }
            mIvShopLogo.setImageURI(Uri.parse(ImageUrls.shopLogo120(shopLogoUrl)));
            mTvShopName.setText(shopName);


            //设置商品规格
            if(this.mData.getSelectedSKU()==null || TextUtils.isEmpty(this.mData.getSelectedSKU().getSpecs())){
                mTvSpec.setText("1件");
            }else {
                mTvSpec.setText(data.getSelectedSKU().getSpecName(data.getProduct().getSpecDefine()));
            }

            //设置商品的价格
            SKU skuByKey= this.mData.getSelectedSKU();
            if(skuByKey==null){
                mTvPrice.setText(PriceFormat.formatYuan(this.mData.getProduct().getPrice()));
                mTvStock.setText(getContext().getString(R.string.stock_format, this.mData.getProduct().getStock()));
            }else{
                mTvPrice.setText(PriceFormat.formatYuan(skuByKey.getPrice()));
                mTvStock.setText(getContext().getString(R.string.stock_format, this.mData.getProduct().getStock()));
            }
            mTvSoldCount.setText(getResources().getString(R.string.sold_count_format_2, data.getProduct().getSoldCount()));


            mLyNote.setVisibility(View.VISIBLE);
            // The host activity decides whether the shop row is shown.
            if (((GoodsDetailActivity) getActivity()).isNotNeedShowShop()) {
                lyShop.setVisibility(View.GONE);
            } else {
                lyShop.setVisibility(View.VISIBLE);
            }


            // Three layouts follow: more than one reward entry fills a list of rows, exactly one
            // fills the single-line text, and an empty or null list hides the whole reward block.
            if (data.getProductSkuReward() != null) {
                earn.setVisibility(View.VISIBLE);

                List<SkuSpec> copy = data.getProductSkuReward();
                if (copy != null && copy.size() > 1) {
                    //多规格商品
                    lyEarnMulti.removeAllViews();
                    for (int i = 0; i < copy.size(); i++) {
                        SkuSpec spec = copy.get(i);
                        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_multi_spec_goods_extra, null);
                        TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
                        TextView tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
                        TextView tvLabel=(TextView)itemView.findViewById(R.id.tv_earn_lb);
                        tvLabel.setText(data.isShopAgentUser()?"能赚：":"最多能赚：");

                        // The spec name with getPrice is preferred, and the raw spec string with
                        // getSkuPrice is the fallback; if both are empty the row keeps the spec
                        // text from its layout.
                        if (!TextUtils.isEmpty(spec.getSkuSpecsName())) {
                            tvSpec.setText(JsonMapFormatter.formatJsonMap(spec.getSkuSpecsName(),true) + "/" + PriceFormat.formatYuan(spec.getPrice()));
                        } else if (!TextUtils.isEmpty(spec.getSkuSpecs())) {
                            tvSpec.setText(JsonMapFormatter.formatJsonMap(spec.getSkuSpecs(),true) + "/" + PriceFormat.formatYuan(spec.getSkuPrice()));
                        }

                        // Agent-style reward applies when the shop product has category 20, or
                        // when there is no shop product and the data comes from an agent. Agent
                        // users then see the total reward per piece, and other users see
                        // getAgentRangePrice. In every other case the partner shop reward per
                        // piece is shown.
                        if ((data.getShopProduct() != null && data.getShopProduct().getCategory() == 20) ||
                                (data.getShopProduct() == null && data.isFromAgent())) {
                            if (data.isShopAgentUser()) {
                                tvPrice.setText(PriceFormat.formatYuan(spec.getTotalSkuReward()) + "/件");
                            } else {
                                tvPrice.setText(getAgentRangePrice(data, spec));
                            }
                        } else if ((data.isFromAgent()) || (data.getShopProduct() != null && data.getShopProduct().getCategory() == 10)) {
                            tvPrice.setText(PriceFormat.formatYuan(spec.getPartnerShopReward()) + "/件");

                        } else {
                            tvPrice.setText(PriceFormat.formatYuan(spec.getPartnerShopReward()) + "/件");
                        }

                        ViewGroup.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lyEarnMulti.addView(itemView, subParams);
                    }

                    // In list mode the single value text is made invisible and only its label
                    // stays, while each row carries its own amount.
                    mTvEarnLb.setText(data.isShopAgentUser()?"能赚":"最多能赚");
                    mTvEarn.setVisibility(View.INVISIBLE);
                    earnSingle.setVisibility(View.VISIBLE);
                    lyEarnMulti.setVisibility(View.VISIBLE);

                } else if (data.getProductSkuReward().size() > 0) {
                    SkuSpec spec = data.getProductSkuReward().get(0);
                    if ((data.getShopProduct() != null && data.getShopProduct().getCategory() == 20) ||
                            (data.getShopProduct() == null && data.isFromAgent())) {
                        if(data.isShopAgentUser()){
                            mTvEarn.setText(PriceFormat.formatYuan(spec.getTotalSkuReward()) + "/件");
                        }else{
                            mTvEarn.setText(getAgentRangePrice(data, spec));
                        }

                    } else if ((data.isFromAgent()) || (data.getShopProduct() != null && data.getShopProduct().getCategory() == 10)) {
                        mTvEarn.setText(PriceFormat.formatYuan(spec.getPartnerShopReward()) + "/件");

                    } else {
                        mTvEarn.setText(PriceFormat.formatYuan(spec.getPartnerShopReward()) + "/件");

                    }
                    mTvEarnLb.setText(data.isShopAgentUser()?"能赚：":"最多能赚：");
                    mTvEarn.setVisibility(View.VISIBLE);
                    earnSingle.setVisibility(View.VISIBLE);
                    lyEarnMulti.setVisibility(View.VISIBLE);
                    // Rows from an earlier multi-entry rendering are removed, so the list
                    // container stays visible but empty.
                    lyEarnMulti.removeAllViews();
                } else {
                    earn.setVisibility(View.GONE);
                }

            } else {
                earn.setVisibility(View.GONE);
            }

            // Cleared on every pass because the note rows below are rebuilt from the current data.
            mNoteContainer.removeAllViews();

            // A null diary list counts as zero notes, which leaves the container empty.
            int size = 0;
            if(data.getFarmerDiaryList()!=null){
                size = data.getFarmerDiaryList().size();
            }

            // At most the first two notes are shown: with three notes, items 0 and 1 are added and
            // item 2 is skipped.
            for (int i = 0; i < size && i < 2; i++) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_note_layout_multi, null);
                SimpleDraweeView ivAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                View lyUser=itemView.findViewById(R.id.ly_user);
                View lyEmpty=itemView.findViewById(R.id.tv_empty);
                TextView tvNickName = (TextView) itemView.findViewById(R.id.tv_nickname);
                TextView tvContent = (TextView) itemView.findViewById(R.id.tv_content);
                lyUser.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                lyEmpty.setVisibility(View.GONE);
                NoteV2 note = data.getFarmerDiaryList().get(i);
                ivAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(note.getUserAvatar())));
                tvNickName.setText(note.getUserName());
                tvContent.setText(note.getContent());
                // A width of 0 with weight 1 gives each note an equal share of the row, so two
                // notes take half each.
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemParams.weight = 1;

                // A one-pixel divider goes only before the second note, giving note, divider,
                // note.
                if (i > 0) {
                    View line = new View(getActivity());
                    line.setBackgroundResource(R.color.line_color);
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                    mNoteContainer.addView(line, lineParams);
                }
                // Tapping a note item opens the same note list as the note buttons.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickNote();
                    }
                });
                mNoteContainer.addView(itemView, itemParams);
            }

            // a single note gets an empty placeholder beside it
            if (size == 1) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_note_layout_multi, null);
                View lyUser=itemView.findViewById(R.id.ly_user);
                View lyEmpty=itemView.findViewById(R.id.tv_empty);
                TextView tvContent = (TextView) itemView.findViewById(R.id.tv_content);
                lyUser.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                lyEmpty.setVisibility(View.VISIBLE);
                View line = new View(getActivity());
                line.setBackgroundResource(R.color.line_color);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                mNoteContainer.addView(line, lineParams);

                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemParams.weight = 1;
                mNoteContainer.addView(itemView, itemParams);
            }

        }
    }

    /**
     * The first parameter is not read. When the maximum and minimum rewards are equal the minimum
     * is formatted, otherwise the maximum, and the amount is placed into the
     * partner_earn_price_format string.
     */
    private String getAgentRangePrice(GetGoodsDetailResult shopProduct, SkuSpec spec) {

        if (spec.getSkuRewardMax() == spec.getSkuRewardMin()) {
            return this.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(spec.getSkuRewardMin()));
        }
        return this.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(spec.getSkuRewardMax()));
    }

    /**
     * Asks the host activity to show the spec picker.
     */
    @OnClick(R.id.ly_spec)
    void clickSpec() {

        ((GoodsDetailActivity) getActivity()).requestShowSpec();
    }

    /**
     * Asks the host activity to open the shop.
     */
    @OnClick(R.id.tv_go_shop)
    void clickGoShop() {
        ((GoodsDetailActivity) getActivity()).requestGoShop();
    }

    /**
     * Bound to both note buttons and also called from the note items built in setData.
     */
    @OnClick({R.id.tv_note, R.id.tv_more_note})
    void clickNote() {
        ((GoodsDetailActivity) getActivity()).requestGoNoteList();
    }


    /**
     * Returns the first SKU whose spec string equals the key, or null when the key is empty, no
     * data is set, the SKU list is null or empty, or nothing matches.
     */
    private SKU findSKUBySpecs(String key) {
        if (TextUtils.isEmpty(key) || mData == null || mData.getSkuList() == null || mData.getSkuList().size() < 1) {
            return null;
        }

        for (SKU sku : mData.getSkuList()) {
            if (key.equals(sku.getSpecs())) {
                return sku;
            }
        }

        return null;
    }


}
