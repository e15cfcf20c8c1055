/*
 * Lets a signed-in user apply for a refund on one order item or edit an existing refund, then
 * hands the form to the presenter. Launch extras set the starting state: a passed Refund prefills
 * type, amount and channel, a passed pay type can replace the channel label, and an order status
 * of 20 hides the second type row, which forces type 10 and locks the amount at the maximum.
 * Submission checks type, reason and amount against the maximum in hundredths before calling
 * submitRefund or updateRefund, and success returns RESULT_OK. Up to three proof images are kept
 * in images and shown as tiles in mImageContainer; the tiles are rebuilt after a selection and
 * trimmed in place after a delete.
 */
package com.m1248.android.vendor.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.ImageSelector;
import com.m1248.android.vendor.activity.view.SelectRefundReasonDialog;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.DecimalKeyListener;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.mvp.RefundApplyContract;
import com.m1248.android.vendor.mvp.RefundApplyPresenter;
import com.m1248.android.vendor.mvp.RefundApplyView;
import com.m1248.android.vendor.model.order.Refund;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.kit.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请或修改退款
 */
public class RefundDetailActivity extends MBaseActivity<RefundApplyView, RefundApplyContract> implements RefundApplyView {
    public static final String INTENT_KEY_PID = "key_pid";//订单商品编号
    public static final String INTENT_KEY_REFUND = "key_refund";//退款信息
    public static final String INTENT_KEY_OS = "key_os";//订单状态
    public static final String INTENT_KEY_PRICE = "key_price";//最多退款金额
    public static final String INTENT_KEY_PAY_TYPE = "key_pay_type";//支付方式

    /**
     * Cap on attached images; it also limits how many the selector may return and decides when the
     * add tile is shown.
     */
    private static final int MAX_IMAGE_SIZE = 3;
    private static final int REQUEST_CODE_PIC = 1;

    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_type_tk)
    TextView mTvTypeTK;
    @BindView(R.id.tv_type_th)
    TextView mTvTypeTH;
    @BindView(R.id.cb_type_tk)
    CheckBox mCbTypeTK;
    @BindView(R.id.cb_type_th)
    CheckBox mCbTypeTH;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_most_pay)
    TextView mTvMostRefund;
    @BindView(R.id.ly_type_th)
    View mLyTH;
    @BindView(R.id.split_th)
    View splitTH;
    @BindView(R.id.tv_refund_channel)
    TextView mTvRefundChannel;
    @BindView(R.id.image_container)
    LinearLayout mImageContainer;

    private Refund mRefund;
    /**
     * Selected refund type, 10 or 20, or -1 until one is chosen; clickSubmit refuses -1.
     */
    private int mType = -1;
    /**
     * Reason code from the reason dialog; -1 blocks submission, and fillUI never sets it, so a
     * reason must be picked on this screen even when editing.
     */
    private int mReason = -1;

    private long orderProductId;
    /**
     * Maximum refund in hundredths, compared against the entered amount after it is multiplied by
     * 100.
     */
    private long price;
    private int mOrderStatus;
    /**
     * -1 means no pay type was passed, so init leaves the channel label as fillUI set it.
     */
    private int payType = -1;

    /**
     * Outer tile size and inner image size, computed once in init and reused for every tile.
     */
    private int mImageItemWidthHeight;
    private int mImageWH;

    /**
     * Local file paths of attached images in tile order, passed unchanged to the presenter.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @NonNull
    @Override
    public RefundApplyContract createPresenter() {
        return new RefundApplyPresenter();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("退款详情");
        Intent intent = getIntent();
        if (intent != null) {
            orderProductId = intent.getLongExtra(INTENT_KEY_PID, -1);
            mRefund = intent.getParcelableExtra(INTENT_KEY_REFUND);
            mOrderStatus = intent.getIntExtra(INTENT_KEY_OS, 0);
            price = intent.getLongExtra(INTENT_KEY_PRICE, 0);
            payType = intent.getIntExtra(INTENT_KEY_PAY_TYPE, payType);
        }

        // Fits four tiles across after 24dp of margin: for example 1080px wide at 3x density gives
        // (1080-72)/4 = 252px per tile, and 252-24 = 228px for the image inside.
        mImageItemWidthHeight = (int) (InputUtils.getScreenWidth() - InputUtils.dpToPx(24)) / 4;
        mImageWH = (int) (mImageItemWidthHeight - InputUtils.dpToPx(8));

        // Prefill runs before the status check below, so for status 20 the forced type and maximum
        // amount overwrite what fillUI set.
        if (mRefund != null) {
            fillUI(mRefund);
        }
        // Runs after fillUI, so a passed pay type replaces the channel label taken from the
        // existing refund.
        if (payType != -1) {
            handleRefundType(payType);
        }
        mLyTH.setVisibility(mOrderStatus == 20 ? View.GONE : View.VISIBLE);
        splitTH.setVisibility(mOrderStatus == 20 ? View.GONE : View.VISIBLE);
        // Only one type is offered here, so it is preselected; without this, clickSubmit would
        // reject the form.
        if (mLyTH.getVisibility() != View.VISIBLE) {
            mTvTypeTK.setSelected(true);
            mCbTypeTK.setChecked(true);
            mType = 10;

            mEtPrice.setEnabled(false);//不允许修改金额，按最多退款金额退款
            mEtPrice.setText(PriceFormat.formatAmount(price));
        } else {
            mEtPrice.setEnabled(true);
        }
        // Limits input to two decimal places, matching the hundredths conversion in clickSubmit.
        DecimalKeyListener keyListener = new DecimalKeyListener();
        keyListener.setDecimalPlaces(2);
        mEtPrice.setFilters(new InputFilter[]{keyListener});
        mTvMostRefund.setText("（最多" + PriceFormat.formatYuan(price) + "元)");

        // The images list starts empty, so this only places the add tile.
        generateImagesUI();
    }

    private void fillUI(Refund refund) {
        // Sets both the label and the checkbox for each type, shows the refund's fee and moves the
        // cursor to the end; the reason is not restored.
        mType = refund.getType();
        mTvTypeTK.setSelected(mType == 10);
        mCbTypeTK.setChecked(mType == 10);
        mTvTypeTH.setSelected(mType == 20);
        mCbTypeTH.setChecked(mType == 20);

        mEtPrice.setText(PriceFormat.formatAmount(refund.getFee()));
        mEtPrice.setSelection(mEtPrice.getText().toString().length());

        handleRefundType(refund.getRefundChannal());
    }

    /**
     * 退款渠道
     */
    private void handleRefundType(int type) {
        // Any code other than 20, 30 or 40, including -1, falls through to the default label.
        switch (type) {
            case 20:
                mTvRefundChannel.setText("退至支付宝");
                break;
            case 30:
                mTvRefundChannel.setText("退至微信钱包");
                break;
            case 40:
                mTvRefundChannel.setText("退至可赊账额度");
                break;
            default:
                mTvRefundChannel.setText("退至优付钱包（及时到账）");
                break;
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }


    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Checks run in order and stop at the first failure with a toast: type, reason, non-empty
        // amount, parseable amount, then amount within the maximum.
        if (mType == -1) {
            Application.showToastShort("请选择退款类型");
            return;
        }
        if (mReason == -1) {
            Application.showToastShort("请选择退款原因");
            return;
        }
        // Strips grouping commas so text such as "1,234.50" can be parsed as 1234.50.
        String priceStr = mEtPrice.getText().toString().trim().replace(",", "");
        if (TextUtils.isEmpty(priceStr)) {
            Application.showToastShort("请输入退款金额");
            mEtPrice.requestFocus();
            return;
        }

        long priceValue;
        try {
            // Converts to hundredths and rounds away floating-point error: "12.34" gives 1234 even
            // if 12.34*100 comes out just below 1234.
            priceValue = Math.round(100 * Double.parseDouble(priceStr));
        } catch (NumberFormatException e) {
            Application.showToastShort("请输入退款金额");
            mEtPrice.requestFocus();
            return;
        }
        // Only an upper bound is checked; zero passes.
        if (priceValue > price) {
            Application.showToastShort("退款金额最多为:" +
                    PriceFormat.formatYuan(price) + "请修改您的退款金额");
            return;
        }

        //提交退款
        if (mRefund == null) {
            // With no refund yet, a new application is keyed by the order product id; otherwise
            // the existing refund number is updated with the same fields.
            presenter.submitRefund(mReason, orderProductId, priceValue, images, mType);
        } else {
            presenter.updateRefund(mRefund.getRefundNumber(), mReason, priceValue, images, mType);
        }
    }

    @OnClick(R.id.ly_type_tk)
    void clickTypeTK() {
        // Keeps the two types mutually exclusive by setting both the label and the checkbox;
        // clickSelectReason reads the checkbox to choose its reason list.
        mType = 10;
        mTvTypeTK.setSelected(true);
        mCbTypeTK.setChecked(true);
        mTvTypeTH.setSelected(false);
        mCbTypeTH.setChecked(false);
    }

    @OnClick(R.id.ly_type_th)
    void clickTypeTH() {
        mType = 20;
        mTvTypeTK.setSelected(false);
        mCbTypeTK.setChecked(false);
        mTvTypeTH.setSelected(true);
        mCbTypeTH.setChecked(true);
    }

    @OnClick(R.id.ly_refund_reason)
    void clickSelectReason() {
        // Chooses which reason list the dialog shows: 10 for order status 20, otherwise 20 when
        // type 10 is checked and 30 in every other case, including when no type is chosen yet.
        int type;
        if (mOrderStatus == 20) {
            type = 10;
        } else {
            if (mCbTypeTK.isChecked()) {
                type = 20;
            } else {
                type = 30;
            }
        }
        SelectRefundReasonDialog dialog = new SelectRefundReasonDialog(this, type);
        dialog.setListener(new SelectRefundReasonDialog.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(int reason, String reasonStr) {
                mTvRefundReason.setText(reasonStr);
                mReason = reason;
            }
        });
        dialog.show();
    }


    private static final int REQUEST_PERMISSION = 7;

    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_PERMISSION);
    }

    private boolean hasPermission() {
        return ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only shows a toast with the outcome; nothing is retried automatically.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length == 1 && PermissionUtils.verifyPermissions(grantResults)) {
                Application.showToastShort("您已同意授权，请重试");
            } else {
                Application.showToastShort("您未同意授权，无法正常使用该功能");
            }
        }
    }

    @Override
    public void executeOnSubmitSuccess() {
        // RESULT_OK lets the launching screen react to the changed refund.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * True while the container holds the add tile; stops addAddIfNeed from adding a second one.
     */
    private boolean addedAdd;//是否添加了添加ui

    /**
     * Rebuilds every tile from the images list; a tile's current index in the container tells the
     * preview which image to open first.
     */
    private void generateImagesUI() {
        // Clearing the container also drops the add tile, so the flag is reset to let addAddIfNeed
        // append it again after the images.
        mImageContainer.removeAllViews();
        addedAdd = false;//移除所有添加ui
        for (final String path : images) {
            final View itemView = inflateView(R.layout.item_add_note_image);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.pic);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mImageWH, mImageWH);
            imageView.setLayoutParams(layoutParams);

            // The index is looked up at click time, so it stays correct after earlier tiles are
            // deleted; the add tile is always last and does not shift image positions.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //预览
                    ImagePreviewActivity.showImage(RefundDetailActivity.this, images, true, mImageContainer.indexOfChild(itemView));
                }
            });
            imageView.setBackgroundResource(R.drawable.publish_image_item_bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mImageItemWidthHeight,
                    mImageItemWidthHeight);
            itemView.setLayoutParams(lp);
            // Loads the local file center-cropped with 4dp rounded corners.
            Glide.with(this)
                    .load(new File(path))
                    .apply(new RequestOptions().centerCrop().transform(new RoundedCorners((int) InputUtils.dpToPx(4))))
                    .into(imageView);
            mImageContainer.addView(itemView);
            // Each tile captures its own path and view, so a delete removes exactly that tile once
            // confirmed.
            itemView.findViewById(R.id.ib_del).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.ib_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleRemoveImage(images, path, mImageContainer, itemView);
                }
            });
        }
        addAddIfNeed();
    }

    /**
     * 移除图片和ui
     */
    private void handleRemoveImage(final List<String> selectedImages, final String selectedPath, final LinearLayout mSelectedImageContainer, final View view) {
        new CustomDialog.Builder(this)
                .setMessage("确定要删除这张图片吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Removes the list entry and the tile without a rebuild; the add tile then
                        // returns at the end if the count fell below three, e.g. deleting one of
                        // three images leaves two and shows the add tile again.
                        selectedImages.remove(selectedPath);
                        mSelectedImageContainer.removeView(view);
                        addAddIfNeed();
                    }
                })
                .show();
    }

    private void addAddIfNeed() {
        // Shown only below the cap and only once; with three images no add tile exists and the
        // flag stays false.
        if (images.size() < MAX_IMAGE_SIZE && !addedAdd) {
            View addView = inflateView(R.layout.item_add_note_image);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mImageItemWidthHeight,
                    mImageItemWidthHeight);
            addView.setLayoutParams(lp);
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickAddImage();
                }
            });
            // Reuses the image tile layout but hides its delete button and uses the add background
            // instead.
            addView.findViewById(R.id.ib_del).setVisibility(View.GONE);
            ImageView imageView = (ImageView) addView.findViewById(R.id.pic);
            imageView.setBackgroundResource(R.drawable.add_image_item_bg);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mImageWH, mImageWH);

            imageView.setLayoutParams(layoutParams);
            mImageContainer.addView(addView);

            addedAdd = true;
        }
    }

    private void clickAddImage() {
        // Asks only for the remaining slots, e.g. with one image attached it allows two more, so
        // the total stays within three.
        ImageSelector
                .with(this)
                .showCamera(true)
                .count(MAX_IMAGE_SIZE - images.size())
                .multi()
                .start(this, REQUEST_CODE_PIC);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PIC) {
                // Appends the new paths and rebuilds every tile; an empty or missing result leaves
                // the tiles unchanged.
                ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
                if (imgs != null && imgs.size() > 0) {
                    images.addAll(imgs);
                    generateImagesUI();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
