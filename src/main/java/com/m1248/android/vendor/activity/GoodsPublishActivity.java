/*
 * Drives the screen for creating a new goods listing or editing an existing one, using a presenter
 * that loads the prepared data and submits the result. After the presenter reports success, the
 * activity builds three parts: an image grid, a list of spec rows, and the text fields. The image
 * grid holds the banner cell at child 0, then one cell per detail image, then an optional add
 * cell. State shared across methods includes the detail URL list `images`, the separate
 * `mBannerImage`, the `addedAdd` flag and `mPendingCropUrl`, which is set before a detail crop and
 * read when the crop returns. On save, `clickSave` validates in a fixed order, folds spec rows
 * into SKU JSON through `getSpecSkuFromUI`, and hands one `PublishGoodsItem` to the presenter.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.ImageSelector;
import com.m1248.android.vendor.api.result.GetPrepareAddGoodsResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.goods.PublishGoodsPresenter;
import com.m1248.android.vendor.goods.PublishGoodsPresenterImpl;
import com.m1248.android.vendor.goods.PublishGoodsView;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.LightSKU;
import com.m1248.android.vendor.model.LightSpec;
import com.m1248.android.vendor.model.PublishGoodsItem;
import com.m1248.android.vendor.model.SKU;
import com.m1248.android.vendor.model.Spec;
import com.m1248.android.vendor.model.SpecItem;
import com.m1248.android.vendor.widget.AnimatorEndListener;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the activity and as the `PublishGoodsView` the presenter reports to, so the
 * `executeOn...` methods below are its callbacks.
 */
public class GoodsPublishActivity extends MBaseActivity<PublishGoodsView, PublishGoodsPresenter>
        implements PublishGoodsView {
    /**
     * Intent extra holding the goods id; a missing extra reads as 0, and only an id above 0 puts
     * the screen into edit mode.
     */
    public final static String KEY_ID = "key_id";

    private final static String TAG = "GP";
    /**
     * Total image budget used by `clickAddImage` to work out how many pictures the selector may
     * still return.
     */
    private final static int MAX_IMAGE_SIZE = 10;
    /**
     * Each request code routes one kind of result in `onActivityResult`: detail pick, banner pick,
     * banner crop and detail crop.
     */
    private static final int REQUEST_CODE_PIC = 1;
    private static final int REQUEST_BANNER_CODE_PIC = 2;
    private static final int REQUEST_CROP_BANNER = 3;
    private static final int REQUEST_CODE_CROP = 4;

    /**
     * Holds only the detail image URLs; the banner lives in `mBannerImage`, and `getAllImages`
     * joins the two with the banner first.
     */
    private List<String> images = new ArrayList<>();

    /**
     * True once the trailing add cell is in the grid; `generateImagesUI` clears it, and
     * `addAddIfNeed` sets it so a second add cell is never appended.
     */
    private boolean addedAdd;

    @BindView(R.id.ly_add_spec)
    View lyAddSpec;
    @BindView(R.id.fl_image_container)
    FlexboxLayout mImageContainer;
    @BindView(R.id.ly_spec_container)
    LinearLayout mLySpecContainer;
    @BindView(R.id.ly_title)
    View mLyTitle;
    @BindView(R.id.ly_image)
    View mLyImage;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_sub_title)
    EditText mEtSubTitle;

    // 价格处理
    @BindView(R.id.ly_price)
    View mLyPrice;
    @BindView(R.id.price_split)
    View priceSplit;
    @BindView(R.id.et_price)
    EditText mEtPrice;

    // 库存处理
    @BindView(R.id.ly_stock)
    View mLyStock;
    @BindView(R.id.et_stock)
    EditText mEtStock;

    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.sv_publish)
    ScrollView mSvPublish;
    @BindView(R.id.tv_max_spec_count)
    TextView mTvMaxSpecCount;
    @BindView(R.id.iv_putaway)
    AppCompatCheckBox mCbPutAway;
    @BindView(R.id.stock_split)
    View stockSplit;

    /**
     * Side of one grid cell in pixels; for example, a 1080 px wide screen at density 3 gives (1080
     * - 72) / 4 = 252.
     */
    private int mImageItemWidthHeight;
    /**
     * Image size inside a cell, 8 dp smaller than the cell; in the same example, 252 - 24 = 228
     * px.
     */
    private int mImageWH;
    /**
     * URL or path of the banner image, or null or empty when no banner is chosen; it is never
     * stored in `images`.
     */
    private String mBannerImage;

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
    public PublishGoodsPresenter createPresenter() {
        return new PublishGoodsPresenterImpl();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_publish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The id must reach the presenter before `refresh` so that the prepare request knows
        // whether to load an existing product.
        long id = getIntent().getLongExtra(KEY_ID, 0);
        presenter.setGoodsId(id);
        setActionBarTitle(id > 0 ? "编辑商品" : "新增商品");
        // 四列图片的格子宽高与图片宽高
        mImageItemWidthHeight = (int) (InputUtils.getScreenWidth() - InputUtils.dpToPx(24)) / 4;
        mImageWH = (int) (mImageItemWidthHeight - InputUtils.dpToPx(8));
        refresh(true);
    }

    @Override
    protected void requestData(int which, boolean recordLog, boolean showLoading) {
        super.requestData(which, recordLog, showLoading);
        // Ignores `which` and always asks the presenter to prepare the add/edit data; the answer
        // comes back through `executeOnPreAddSuccess` or `executeOnPreAddFailure`.
        presenter.prepareAddGoods2();
    }

    /**
     * Rebuilds the spec rows from an existing product's SKUs, one row per SKU, each with no
     * animation. Every SKU's spec string is resolved against the product's spec list to fill a
     * `Spec` with the value id, name, spec id and the SKU's price and stock.
     */
    private void generateSpecsUI(GetPrepareAddGoodsResult result) {
        mLySpecContainer.removeAllViews();
        // With no spec slots, the method returns right after clearing the container and skips the
        // visibility update at the end.
        if (presenter.getSpecCount() <= 0) return;
        if (result != null && result.getProduct() != null && result.getSkuList() != null && result.getSkuList().size() > 0) {
            int count = 0;
            for (SKU sku : result.getSkuList()) {
                List<Spec> specList = result.getProduct().getSpecList();
                final Spec spec = new Spec();
                // `break` leaves the whole SKU loop, so the first SKU without specs ends row
                // building and later SKUs get no row.
                if (TextUtils.isEmpty(sku.getSpecs())) {
                    //商品没有规格
                    break;
                }
                // Pairs are joined by "##" and each pair is "specId:valueId"; for example,
                // "3:17##5:20" gives specId 3 with valueId 17, then specId 5 with valueId 20.
                String[] skuSpecs = sku.getSpecs().split("##");
                boolean found;
                for (int i = 0; i < skuSpecs.length; i++) {
                    String[] split = skuSpecs[i].split(":");
                    long specId = Long.valueOf(split[0]);
                    long valueId = Long.valueOf(split[1]);
                    found = false;
                    for (Spec spec1 : specList) {
                        if (spec1.getSpecId() == specId) {
                            for (SpecItem value : spec1.getValues()) {
                                if (value.getId() == valueId) {
                                    // All matching pairs write into the same `spec` object, so
                                    // when a SKU has several pairs, the row shows the last one
                                    // that matched.
                                    spec.setId(value.getId());
                                    spec.setName(value.getName());
                                    spec.setSpecId(spec1.getSpecId());
                                    spec.setPrice(sku.getPrice());
                                    spec.setStock(sku.getStock());
                                    count++;
                                    //匹配
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                //已找到匹配 退出循环
                                break;
                            }
                        }
                    }
                }
                // The row is added even if no pair matched; its fields then fall back to the main
                // price and stock inputs, as set in `addSpecItem`.
                addSpecItem(spec, false, false);
            }
        }
        // Rows added without animation do not update visibility themselves, so this call hides the
        // main price and stock once any row exists.
        updatePriceUIVisible();
    }

    /**
     * Any spec row hides the main price and stock fields and their dividers; `clickSave` reads
     * these visibilities to decide whether top-level price and stock are required.
     */
    private void updatePriceUIVisible() {
        //多规格 隐藏价格，隐藏库存
        mLyPrice.setVisibility(mLySpecContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        priceSplit.setVisibility(mLySpecContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        mLyStock.setVisibility(mLySpecContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        stockSplit.setVisibility(mLySpecContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflates one spec row and measures it unconstrained to get its natural height `to`. When
     * `animate` is true the row starts at height 0 and grows to `to`; otherwise it uses
     * WRAP_CONTENT at once.
     */
    private void addSpecItem(Spec spec, boolean animate, boolean requestFocus) {
        final View itemView = inflateView(R.layout.item_add_goods_spec);
        int from = animate ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int to = itemView.getMeasuredHeight();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, from);
        final EditText et_spec_name = (EditText) itemView.findViewById(R.id.et_spec_name);
        final EditText et_spec_price = (EditText) itemView.findViewById(R.id.et_spec_price);
        final EditText et_spec_stock = (EditText) itemView.findViewById(R.id.et_spec_stock);
        View iv_delete_spec = itemView.findViewById(R.id.iv_delete_spec);
        iv_delete_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go in as (to, from), so the removal animates from the measured height
                // back to this row's starting height before the view is dropped.
                handleRemoveSpecItem(spec, itemView, to, from, params);

            }
        });
        // The row is attached with the starting height, so an animated row begins collapsed at 0
        // px.
        mLySpecContainer.addView(itemView, params);
        et_spec_name.setText(spec.getName());
        // A positive stored price is formatted with `PriceFormat`; otherwise the row copies
        // whatever is typed in the main price field, so new rows inherit it.
        if (spec.getPrice() > 0) {
            et_spec_price.setText(PriceFormat.formatAmountShort(spec.getPrice()));
        } else {
            String price = mEtPrice.getText().toString().trim();
            if (!TextUtils.isEmpty(price)) {
                et_spec_price.setText(price);
            } else {
                et_spec_price.setText("");
            }
        }
        // Stock follows the same rule: a positive stored stock is shown, otherwise the main stock
        // field's text is copied.
        if (spec.getStock() > 0) {
            et_spec_stock.setText(spec.getStock() + "");
        } else {
            String stock = mEtStock.getText().toString().trim();
            if (!TextUtils.isEmpty(stock)) {
                et_spec_stock.setText(stock);
            } else {
                et_spec_stock.setText("");
            }
        }
        if (requestFocus) {
            et_spec_name.requestFocus();
        }
        if (animate) {
            // Each frame writes the animated height into the shared params, growing the row from 0
            // to its measured height over 300 ms.
            ValueAnimator animator = ValueAnimator.ofInt(from, to);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height = (Integer) animation.getAnimatedValue();
                    params.height = height;
                    itemView.setLayoutParams(params);
                }
            });
            animator.setDuration(300);
            animator.start();
            // Only the animated path updates visibility here; the non-animated path relies on the
            // caller to do it.
            updatePriceUIVisible();
        }
    }

    /**
     * Shrinks the row through the shared layout params, then removes it. Visibility is refreshed
     * only when the animation ends, so the price and stock fields return only after the last row
     * is actually gone.
     */
    private void handleRemoveSpecItem(Spec spec, final View itemView, int from, int to, final ViewGroup.LayoutParams params) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                params.height = height;
                itemView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLySpecContainer.removeView(itemView);
                updatePriceUIVisible();
            }
        });
        animator.setDuration(300);
        animator.start();
    }


    /**
     * Fully rebuilds the grid: it clears every cell, recreates the banner cell as child 0, adds
     * one cell per detail URL in list order, and then adds the add cell if there is room. Detail
     * cells therefore sit at container index = list index + 1.
     */
    private void generateImagesUI() {
        mImageContainer.removeAllViews();
        addedAdd = false;
        // The container was just emptied, so this always takes the branch that inflates a fresh
        // banner cell at index 0.
        addOrUpdateBannerImage();
        for (final String url : images) {
            final View itemView = inflateView(R.layout.item_add_note_image);
            final ImageView picView = ((ImageView) itemView.findViewById(R.id.pic));
            View llAdd = itemView.findViewById(R.id.rl_add_tip);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(mImageWH, mImageWH);
            picView.setLayoutParams(rlp);
            // The position among detail images is read on tap from the cell's place in the
            // container, less one for the banner at child 0, so earlier deletions do not shift it.
            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With children [banner, A, B, add], tapping B gives indexOfChild 2, minus 1,
                    // so B is at position 1 in `images`.
                    handleImageOptions(itemView, url, mImageContainer.indexOfChild(itemView) - 1);
                }
            });
            picView.setBackgroundResource(R.drawable.publish_image_item_bg);
            llAdd.setVisibility(View.GONE);
            itemView.setLayoutParams(new FlexboxLayout.LayoutParams(mImageItemWidthHeight, mImageItemWidthHeight));
            AppLogger.debug(TAG, "url:" + url);
            // Glide loads the image center-cropped with 4 dp rounded corners into the fixed-size
            // image view.
            Glide.with(GoodsPublishActivity.this).load(url).apply(new RequestOptions().centerCrop().transform(new RoundedCorners((int) InputUtils.dpToPx(4)))).into(picView);
            // The tags "banner", "image" and "add" are how other methods tell the cell kinds
            // apart, above all the banner check on child 0.
            itemView.setTag("image");
            mImageContainer.addView(itemView);
            itemView.findViewById(R.id.ib_del).setVisibility(View.VISIBLE);

            itemView.findViewById(R.id.ib_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete button goes straight to the confirmation dialog, while tapping
                    // the picture opens the options dialog.
                    handleRemoveImage(images, url, mImageContainer, itemView);
                }
            });
        }

        addAddIfNeed();
    }

    /**
     * Offers preview, delete and crop; `which` is the index in `strings`, so cases 0, 1 and 2
     * follow that order.
     */
    private void handleImageOptions(final View itemView, final String url, final int position) {
        final String[] strings = {"预览", "删除", "裁剪"};
        (new CustomDialog.Builder(GoodsPublishActivity.this)).setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        // `position` counts within `images`, but the preview list puts the banner
                        // first. With a banner and images [A, B], tapping B gives 1 + 1 = 2, and
                        // [banner, A, B] at index 2 is B.
                        int tru = position;
                        if (!url.equals(mBannerImage) && !TextUtils.isEmpty(mBannerImage)) {
                            tru = position + 1;
                        }
                        ImagePreviewActivity.showImage(GoodsPublishActivity.this, getAllImages(), tru);
                        break;
                    case 1:
                        handleRemoveImage(images, url, mImageContainer, itemView);
                        break;
                    case 2:

                        // A banner crop returns under `REQUEST_CROP_BANNER` and replaces
                        // `mBannerImage`.
                        if (url.equals(mBannerImage)) {
                            AppNavigator.goPhotoCrop(GoodsPublishActivity.this, url, 1f, 800, REQUEST_CROP_BANNER);
                            break;
                        }
                        // A detail crop remembers the source URL so that `onActivityResult` can
                        // find and replace that entry in `images`.
                        mPendingCropUrl = url;
                        AppNavigator.goPhotoCrop(GoodsPublishActivity.this, url, 1f, 800, REQUEST_CODE_CROP);
                        break;
                    default:
                        break;
                }
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Refreshes the banner cell at child 0, or creates it when the grid is empty. It expects child
     * 0 to be the banner whenever the grid has children, which `generateImagesUI` ensures by
     * adding the banner first.
     */
    private void addOrUpdateBannerImage() {
        View index0View = null;
        if (mImageContainer.getChildCount() > 0) {
            if ("banner".equals(mImageContainer.getChildAt(0).getTag())) {
                index0View = mImageContainer.getChildAt(0);
            }
        } else {
            index0View = inflateView(R.layout.item_add_note_image);
            index0View.setLayoutParams(new FlexboxLayout.LayoutParams(mImageItemWidthHeight, mImageItemWidthHeight));
            ImageView imageView = (ImageView) index0View.findViewById(R.id.pic);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(mImageWH, mImageWH));
            index0View.setTag("banner");
            mImageContainer.addView(index0View, 0);
        }

        final ImageView picView = (ImageView) index0View.findViewById(R.id.pic);
        View tipView = index0View.findViewById(R.id.rl_add_tip);
        // Empty banner: the cell shows the add tip, hides delete, and a tap opens the selector in
        // banner mode.
        if (TextUtils.isEmpty(mBannerImage)) {
            tipView.setVisibility(View.VISIBLE);
            picView.setBackgroundResource(R.color.transparent);
            index0View.findViewById(R.id.ib_del).setVisibility(View.GONE);
            index0View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAddImage(true);
                }
            });
        } else {
            // Filled banner: the cell shows the framed picture and the delete button, and a tap
            // opens the options dialog at position 0.
            picView.setBackgroundResource(R.drawable.publish_image_item_bg);
            final View finalIndex0View = index0View;
            index0View.findViewById(R.id.ib_del).setVisibility(View.VISIBLE);

            index0View.findViewById(R.id.ib_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `mBannerImage` is read when the click happens, not when the listener is
                    // built, so a later re-crop is still honoured.
                    handleRemoveImage(images, mBannerImage, mImageContainer, finalIndex0View);
                }
            });
            tipView.setVisibility(View.GONE);
            index0View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleImageOptions(finalIndex0View, mBannerImage, 0);
                }
            });
        }
        // This runs in both branches, so the picture view is reloaded every time the banner
        // changes.
        Glide.with(GoodsPublishActivity.this).load(mBannerImage).apply(new RequestOptions().centerCrop().transform(new RoundedCorners((int) InputUtils.dpToPx(4)))).into(picView);
    }

    /**
     * Appends the add cell at the end when there are fewer than 9 detail images and none is
     * present. Nine details plus the banner fill the budget of 10.
     */
    private void addAddIfNeed() {
        if (images.size() < 9 && !addedAdd) {
            View itemView = inflateView(R.layout.item_add_note_image);
            itemView.setLayoutParams(new FlexboxLayout.LayoutParams(mImageItemWidthHeight, mImageItemWidthHeight));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAddImage(false);
                }
            });
            itemView.findViewById(R.id.ib_del).setVisibility(View.GONE);
            ImageView imageView = ((ImageView) itemView.findViewById(R.id.pic));
            itemView.findViewById(R.id.rl_add_tip).setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.add_image_item_bg);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(mImageWH, mImageWH);
            imageView.setLayoutParams(rlp);
            itemView.setTag("add");
            mImageContainer.addView(itemView);
            addedAdd = true;
        }
    }

    /**
     * Asks for confirmation, then removes either the banner or one detail image. It returns with
     * no dialog when the detail list is empty, and this applies to the banner's delete button too.
     */
    private void handleRemoveImage(final List<String> list, final String url, final FlexboxLayout container, final View itemView) {
        if (list == null || list.size() <= 0) return;
        (new CustomDialog.Builder(GoodsPublishActivity.this)).setMessage("确定要删除这张图片吗？").setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The banner is recognised by URL equality. Clearing it re-renders child 0
                        // as the add placeholder and leaves the detail cells in place.
                        if (url.equals(mBannerImage)) {
                            mBannerImage = null;
                            addOrUpdateBannerImage();
                        } else {
                            // This removes the first equal URL. If the grid had 9 details and no
                            // add cell, `addedAdd` is false, so the add cell comes back; otherwise
                            // `addAddIfNeed` does nothing.
                            list.remove(url);
                            container.removeView(itemView);
                            addAddIfNeed();
                        }
                    }
                }).show();
    }

    /**
     * Opens the multi-select picker with camera. With 3 detail images, banner mode allows 10 - 3 +
     * 1 = 8 picks and detail mode allows 10 - 3 - 1 = 6; the request code tells `onActivityResult`
     * how to split the result.
     */
    private void clickAddImage(boolean banner) {

        ImageSelector.create(this).showCamera(true).count(banner ? MAX_IMAGE_SIZE - images.size() + 1 : MAX_IMAGE_SIZE - images.size() - 1).multi().start(this, banner ? REQUEST_BANNER_CODE_PIC : REQUEST_CODE_PIC);
    }

    /**
     * Fills the text fields from an existing product and does nothing when the result carries no
     * product.
     */
    private void generateOtherUI(GetPrepareAddGoodsResult result) {
        if (result.getProduct() != null) {
            Goods goods = result.getProduct();
            mEtTitle.setText(goods.getTitle());
            // Puts the cursor at the end of the loaded title so the user can keep typing.
            mEtTitle.setSelection(mEtTitle.getText().toString().length());
            mEtSubTitle.setText(goods.getSubtitle());
            mEtPrice.setText(PriceFormat.formatAmountShort(goods.getPrice()));
            // A stock of 0 or below leaves the field blank instead of showing 0.
            mEtStock.setText(goods.getStock() > 0 ? goods.getStock() + "" : "");
            if (!TextUtils.isEmpty(goods.getDescription())) {
                // Only the text before the first "<img " tag is shown. If the description has no
                // such tag, all of it is shown. If it starts with that tag, the field is left
                // untouched.
                int index = goods.getDescription().indexOf("<img ");
                if (index > 0) {
                    mEtDesc.setText(goods.getDescription().substring(0, index));
                } else if (index < 0) {
                    mEtDesc.setText(goods.getDescription());
                }
            }
        }
    }

    /**
     * Blinks the banner cell's `tv_tip` to point the user at the missing banner. A repeat count of
     * 2 plays the 0-to-1 fade three times at 200 ms each, then hides the tip.
     */
    private void animationAddTip() {
        if (0 < mImageContainer.getChildCount()) {
            final View childAt = mImageContainer.getChildAt(0);
            if ("banner".equals(childAt.getTag())) {
                final View tipView = childAt.findViewById(R.id.tv_tip);
                if (tipView != null) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(tipView, "alpha", 0, 1);
                    animator.setRepeatCount(2);
                    animator.setDuration(200);
                    animator.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tipView.setVisibility(View.GONE);
                        }
                    });
                    tipView.setVisibility(View.VISIBLE);
                    animator.start();
                }
            }
        }
    }

    /**
     * Reads the spec rows top to bottom and writes the outcome into `item`. It stops at the first
     * invalid field, setting the error, focusing that field and opening the keyboard. Rows with
     * name, price and stock all filled become one `SpecItem` plus one `LightSKU`; partly filled
     * rows that pass the checks are skipped without error.
     */
    private PublishGoodsItem getSpecSkuFromUI(PublishGoodsItem item) {
        item.setError(null);
        item.setFirstFee(0);
        item.setHasMultiSku(false);
        int multiSpecCount = mLySpecContainer.getChildCount();
        List<Object> specDefines = new ArrayList<>();
        LightSpec lightSpec = presenter.getLightSpec();
        // The list holds the same `lightSpec` object, so replacing its values later still shows up
        // in the JSON built at the end.
        specDefines.add(lightSpec);
        List<SpecItem> values = new ArrayList<>();
        List<LightSKU> skus = new ArrayList<>();
        for (int i = 0; i < multiSpecCount; i++) {
            View itemView = mLySpecContainer.getChildAt(i);
            final EditText nameEdit = (EditText) itemView.findViewById(R.id.et_spec_name);
            final EditText priceEdit = (EditText) itemView.findViewById(R.id.et_spec_price);
            final EditText stockEdit = (EditText) itemView.findViewById(R.id.et_spec_stock);
            String specName = nameEdit.getText().toString().trim();
            String specPrice = priceEdit.getText().toString().trim();
            String specStock = stockEdit.getText().toString().trim();
            // Non-empty names must consist only of CJK unified ideographs in the range u4e00 to
            // u9fa5, or of letters, digits and underscores. For example, "Red_L" passes, while
            // "Red-L" or a name with a space fails.
            if (!TextUtils.isEmpty(specName) && !specName.matches("[\\u4e00-\\u9fa5\\w]+")) {
                item.setError("您输入的规格名称不合法");
                nameEdit.requestFocus();
                InputUtils.showSoftInput(nameEdit);
                //您输入的规格名称不合法
                return item;
            }
            if (!TextUtils.isEmpty(specPrice)) {
                try {
                    double doublePrice = Double.parseDouble(specPrice);
                    // Prices are converted to integer cents by rounding. For example, "12.34"
                    // becomes 1234 and "0.001" becomes 0, which is rejected. Values above
                    // Integer.MAX_VALUE cents are rejected too.
                    long price = Math.round(doublePrice * 100);
                    if (price > Integer.MAX_VALUE || price <= 0) {
                        item.setError("您输入的金额不合法,请重新输入");
                        priceEdit.requestFocus();
                        InputUtils.showSoftInput(priceEdit);
                        return item;
                    }
                } catch (NumberFormatException e) {
                    item.setError("您输入的金额不合法,请重新输入");
                    priceEdit.requestFocus();
                    InputUtils.showSoftInput(priceEdit);
                    return item;
                }
            }
            if (!TextUtils.isEmpty(specStock)) {
                try {
                    // Stock must parse as a positive int: "0" is rejected, and text or a number
                    // beyond int range throws and is rejected the same way.
                    int stock = Integer.parseInt(specStock);
                    if (stock <= 0) {
                        stockEdit.requestFocus();
                        InputUtils.showSoftInput(stockEdit);
                        item.setError("您输入的库存不合法,请重新输入");
                        return item;
                    }
                } catch (NumberFormatException e) {
                    item.setError("您输入的库存不合法,请重新输入");
                    stockEdit.requestFocus();
                    InputUtils.showSoftInput(stockEdit);
                    return item;
                }

            }
            if (!TextUtils.isEmpty(specName) && !TextUtils.isEmpty(specPrice) && !TextUtils.isEmpty(specStock)) {
                try {
                    SpecItem specItem = new SpecItem();
                    // Row i takes the value id of the i-th predefined value, matching
                    // `clickAddSpec`, which creates row n from `presenter.getSpec(n)`.
                    specItem.setId(lightSpec.getValues().get(i).getId());
                    specItem.setName(specName);
                    LightSKU sku = new LightSKU();
                    double price = Double.parseDouble(specPrice);
                    // Uses the same rounding to cents as the check above, so "12.34" is stored as
                    // 1234.
                    sku.setPrice((int) Math.round(price * 100));
                    sku.setStock(Integer.parseInt(specStock));
                    // Each SKU gets a single "specId:valueId" pair, the same form
                    // `generateSpecsUI` splits when reloading.
                    sku.setSpecs(lightSpec.getSpecId() + ":" + specItem.getId());
                    // The first complete row supplies the fallback price and stock that
                    // `clickSave` uses when the main fields are hidden.
                    if (item.getFirstFee() <= 0)
                        item.setFirstFee((int) Math.round(price * 100));
                    if (item.getFirstStock() <= 0)
                        item.setFirstStock(Integer.parseInt(specStock));
                    skus.add(sku);
                    values.add(specItem);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    item.setError("规格设置不合法，请重新输入");
                    return item;
                }

            }
        }
        // The spec definition keeps only the values of complete rows, in row order.
        lightSpec.setValues(values);
        if (values != null && values.size() > 0) {
            item.setHasMultiSku(true);
        } else {
            // With no complete row, the definition list is emptied, so the spec JSON becomes an
            // empty array and the item is marked as single-SKU.
            specDefines.clear();
            item.setHasMultiSku(false);
        }
        item.setSpecDefine(new Gson().toJson(specDefines));
        item.setSkus(new Gson().toJson(skus));
        return item;
    }

    /**
     * Acts only on RESULT_OK; in every case the super call still runs afterwards. Picker results
     * come in the "select_result" extra and crop results in "key_images".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PIC) {
                ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                if (select_result != null && select_result.size() > 0) {
                    // Plain detail picks are appended after the existing detail images, and the
                    // grid is rebuilt.
                    images.addAll(select_result);
                    generateImagesUI();
                }
            } else if (requestCode == REQUEST_BANNER_CODE_PIC) {
                ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                if (select_result != null && select_result.size() > 0) {
                    // In banner mode, the first pick goes to the cropper and the rest become
                    // detail images right away; the banner itself is set only when the crop result
                    // arrives.
                    String cropUrl = select_result.get(0);
                    List<String> others = new ArrayList<>();
                    if (select_result.size() > 1) {
                        for (int j = 1; j < select_result.size(); j++) {
                            others.add(select_result.get(j));
                        }
                    }
                    images.addAll(others);
                    generateImagesUI();
                    AppNavigator.goPhotoCrop(GoodsPublishActivity.this, cropUrl, 1f, 800, REQUEST_CROP_BANNER);
                }
            } else if (requestCode == REQUEST_CODE_CROP) {
                //裁剪
                //列表图片替换
                ArrayList<String> select_result = data.getStringArrayListExtra("key_images");
                if (select_result != null && select_result.size() > 0 && !TextUtils.isEmpty(mPendingCropUrl)) {
                    boolean replace = false;
                    int i;
                    // Finds the first entry equal to the cropped source. If that URL is no longer
                    // in the list, nothing is replaced.
                    for (i = 0; i < images.size(); i++) {
                        if (images.get(i).equals(mPendingCropUrl)) {
                            replace = true;
                            break;
                        }
                    }
                    if (replace) {
                        images.remove(i);
                        // The cropped file takes the same index, so the image keeps its place in
                        // the grid and in the upload order.
                        images.add(i, select_result.get(0));
                        generateImagesUI();
                    }
                }
            } else if (requestCode == REQUEST_CROP_BANNER) {
                //截取后的轮播图
                ArrayList<String> select_result = data.getStringArrayListExtra("key_images");
                if (select_result != null && select_result.size() > 0) {
                    // Only the banner cell is refreshed; detail cells and the add cell stay as
                    // they are.
                    mBannerImage = select_result.get(0);
                    addOrUpdateBannerImage();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Source URL of the detail image being cropped, set in `handleImageOptions` before the cropper
     * opens.
     */
    private String mPendingCropUrl;

    //Http
    @Override
    public void executeOnPreAddFailure(int errorCode, String message) {
        showError(message, errorCode);
    }

    @Override
    public void executeOnPreAddSuccess(GetPrepareAddGoodsResult result) {
        // The prepare result is stored first, because the spec count, image URLs and spec lookups
        // below all read it back through the presenter.
        presenter.setPrepareResult(result);
        if (presenter.getSpecCount() > 0) {
        }
        mTvMaxSpecCount.setText(getResources().getString(R.string.max_spec_format, presenter.getSpecCount()));
        // The first URL becomes the banner and the rest come from the presenter's detail list;
        // with no URLs, both banner and details start empty.
        List<String> allUrls = presenter.getImageUrls();
        if (allUrls != null && allUrls.size() > 0) {
            mBannerImage = allUrls.get(0);
            images = presenter.getDetailImageUrls();
        } else {
            mBannerImage = null;
            images = new ArrayList<>();
        }

        generateImagesUI();
        // Spec rows are built before the main price and stock are filled, so a row without its own
        // positive values copies whatever those fields held before.
        generateSpecsUI(result);
        generateOtherUI(result);
        showContent();
    }

    @Override
    public void executeOnSubmitSuccess() {
        // A non-null goods on the presenter means edit mode, and the toast follows that.
        Application.showToastShort(presenter.getGoods() != null ? "编辑成功" : "添加成功");
        // RESULT_OK tells the calling screen that the goods were saved.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Posting defers the scroll until the view's queued work has run, so positions read from
     * `getTop` are applied after pending layout.
     */
    private void scrollToPosition(final int top) {
        mSvPublish.post(new Runnable() {
            @Override
            public void run() {
                mSvPublish.smoothScrollTo(0, top);
            }
        });
    }


    // UI events
    @OnClick(R.id.ly_add_spec)
    void clickAddSpec() {

        if (mLySpecContainer.getChildCount() >= presenter.getSpecCount()) {
            Application.showToastShort("最多添加" + presenter.getSpecCount() + "个规格");
        } else {
            addSpecItem(presenter.getSpec(mLySpecContainer.getChildCount()), true, true);
        }
    }

    /**
     * Validates in order: banner, spec rows, title, price or spec presence, then stock or spec
     * presence. It stops at the first failure with a toast, scrolling or focusing where a field is
     * involved, and only then builds and submits the item.
     */
    @OnClick(R.id.ly_title_back)
    void clickSave() {
        if (TextUtils.isEmpty(mBannerImage)) {
            Application.showToastShort("请添加商品轮播图片");
            int scrollTo = mLyImage.getTop();
            scrollToPosition(scrollTo);
            animationAddTip();
            return;
        }
        //先处理规格
        PublishGoodsItem dummyHolder = new PublishGoodsItem();
        // Spec rows are checked first, so a bad spec row is reported before a missing title.
        dummyHolder = getSpecSkuFromUI(dummyHolder);
        if (!TextUtils.isEmpty(dummyHolder.getError())) {
            Application.showToastShort(dummyHolder.getError());
            return;
        }

        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Application.showToastShort("请输入商品标题");
            scrollToPosition(mLyTitle.getTop());
            mEtTitle.requestFocus();
            InputUtils.showSoftInput(mEtTitle);
            return;
        }
        long price = 0;//不能超过2147483647
        //fee 价格处理
        if (mLyPrice.getVisibility() == View.VISIBLE) {
            String priceStr = mEtPrice.getText().toString().trim();
            if (TextUtils.isEmpty(priceStr)) {
                Application.showToastShort("请输入商品价格");
                scrollToPosition(mLyPrice.getTop());
                mEtPrice.requestFocus();
                InputUtils.showSoftInput(mEtPrice);
                return;
            } else {
                try {
                    double doublePrice = Double.parseDouble(priceStr);
                    // The same cents conversion as for spec rows; for example, "99.9" becomes
                    // 9990.
                    price = Math.round(doublePrice * 100);
                    if (price > Integer.MAX_VALUE || price <= 0) {
                        Application.showToastShort("您输入的金额不合法,请重新输入");
                        mEtPrice.requestFocus();
                        InputUtils.showSoftInput(mEtPrice);
                        return;
                    }
                } catch (NumberFormatException e) {
                    Application.showToastShort("您输入的金额不合法,请重新输入");
                    mEtPrice.requestFocus();
                    InputUtils.showSoftInput(mEtPrice);
                    return;
                }
            }
        } else {
            // With the price field hidden, at least one complete spec row is required to supply a
            // price.
            if (!dummyHolder.isHasMultiSku()) {
                Application.showToastShort("请完善规格信息");
                return;
            }
        }
        // 库存处理
        int stock = 0;
        if (mLyStock.getVisibility() == View.VISIBLE) {
            String stockStr = mEtStock.getText().toString().trim();
            if (TextUtils.isEmpty(stockStr)) {
                Application.showToastShort("请输入商品库存");
                scrollToPosition(mLyStock.getTop());
                mEtStock.requestFocus();
                InputUtils.showSoftInput(mEtStock);
                return;
            } else {
                try {
                    // Only parsing is checked here; a value of 0 or below passes and is later
                    // replaced by the first spec row's stock.
                    stock = Integer.parseInt(stockStr);
                } catch (NumberFormatException e) {
                    Application.showToastShort("您输入库存数量不合法,请重新输入");
                    mEtStock.requestFocus();
                    InputUtils.showSoftInput(mEtStock);
                    return;
                }

            }
        } else {
            if (!dummyHolder.isHasMultiSku()) {
                Application.showToastShort("请完善规格信息");
                return;
            }
        }
        // When the main price is hidden, price is still 0, so the first complete row's fee is
        // used. With rows priced 12.00 and 15.00, the price sent is 1200.
        price = price <= 0 ? dummyHolder.getFirstFee() : price;
        stock = stock <= 0 ? dummyHolder.getFirstStock() : stock;
        String subTitle = mEtSubTitle.getText().toString().trim();
        String desc = mEtDesc.getText().toString().trim();
        dummyHolder.setTitle(title);
        dummyHolder.setSubtitle(subTitle);
        dummyHolder.setDesc(desc);

        dummyHolder.setCategoryCode(presenter.getCategoryCode());
        dummyHolder.setPrice(price);
        dummyHolder.setStock(stock);
        // Images are sent with the banner first, then the detail images in grid order.
        dummyHolder.setImages(getAllImages());

        // An id is set only when editing, so a new listing goes up without one.
        if (presenter.getGoods() != null) {
            dummyHolder.setId(presenter.getGoods().getId());
        }
        dummyHolder.setStartType(mCbPutAway.isChecked() ? 10 : 30);
        presenter.submitGoods(this, dummyHolder);
    }

    /**
     * Builds a new list on each call, with the banner first when set, for both preview indexing
     * and submission.
     */
    private List<String> getAllImages() {
        List<String> temp = new ArrayList<>();
        if (!TextUtils.isEmpty(mBannerImage))
            temp.add(mBannerImage);
        temp.addAll(images);
        return temp;
    }
}
