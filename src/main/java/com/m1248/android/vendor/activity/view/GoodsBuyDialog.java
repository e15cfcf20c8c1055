/*
 * Shows a bottom-anchored, full-width purchase sheet for one product: image, title, price, stock,
 * a grid of selectable SKUs and a quantity stepper. The constructor binds the views, fills them
 * from the GetGoodsDetailResult and calls renderSpecs. renderSpecs builds one tagged item per SKU
 * and then either selects the detail's current SKU or hides the spec area. selectSku writes the
 * choice back into detail, so detail is the shared state that refreshPrice and clickBuy read. On
 * buy, the listener receives the selected SKU and the quantity, and the dialog closes; on
 * dismissal the detail reference and the SKU tags are dropped.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetGoodsDetailResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.SKU;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

public class GoodsBuyDialog extends Dialog {

    @BindView(R.id.iv_image)
    SimpleDraweeView mIvImage;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_stock)
    TextView mTvStock;

    @BindView(R.id.spec_container)
    FlexboxLayout specContainer;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ly_spec)
    View lySpec;
    @BindView(R.id.ly_num)
    View lyNum;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.sv_spec)
    ScrollView svSpec;

    /**
     * Shared selection state: selectSku stores the chosen SKU in it, and refreshPrice and clickBuy
     * read it back. It is nulled on dismissal.
     */
    private GetGoodsDetailResult detail;
    private BuyListener listener;
    /**
     * Quantity from the stepper, kept between 1 and detail.getMaxStock() by clickMinus and
     * clickPlus.
     */
    private int quantity = 1;
    /**
     * When false, the quantity row and the buy button are hidden, so the sheet only lets the user
     * browse specs.
     */
    private boolean buyable;

    public GoodsBuyDialog(Context context, final GetGoodsDetailResult detail, boolean buyable, BuyListener listener) {
        super(context, R.style.Widget_Dialog_Bottom);
        // Must be requested before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.detail = detail;
        this.listener = listener;
        this.buyable = buyable;

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_buy, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        final View container = contentView.findViewById(R.id.container);
        // View.addOnLayoutChangeListener exists only from HONEYCOMB on, so older devices get no
        // height cap on the spec list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    int dialogHeight = view.getHeight();
                    int contentHeight = container.getHeight();
                    int actualHeight = Application.getDisplaySize()[1] * 8 / 10;
                    int diff = dialogHeight - actualHeight;
                    // limit the spec list to half of the screen height
                    if (svSpec.getHeight() > InputUtils.getScreenHeight() / 2.0F) {
                        // Example: on a 1920 px tall screen, a spec list measured at 1100 px is
                        // fixed to 960 px. Shorter lists keep their wrap height.
                        svSpec.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) InputUtils.getScreenHeight()/2));
                    }
                }
            });
        }
        mIvImage.setImageURI(Uri.parse(ImageUrls.thumb150(detail.getProduct().getMainThumbnail())));
        mTvTitle.setText(detail.getProduct().getTitle());
        lyNum.setVisibility(buyable ? View.VISIBLE : View.GONE);
        tvBuy.setVisibility(buyable ? View.VISIBLE : View.GONE);
        // renderSpecs below can still hide this row again when the SKUs carry no specs.
        lySpec.setVisibility(View.VISIBLE);
        renderSpecs(detail.getSkuList(), detail.getProduct().getSpecDefine());

        // Drops detail and the SKU tags on dismissal, so this instance should not be shown again
        // once dismissed.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GoodsBuyDialog.this.detail = null;
                int childCount = specContainer.getChildCount();
                for (int i=0; i<childCount; i++) {
                    View childView = specContainer.getChildAt(i);
                    childView.setTag(null);
                }
            }
        });
    }

    @OnClick(R.id.iv_close)
    void clickClose() {
        dismiss();
    }

    @OnClick(R.id.tv_buy)
    void clickBuy() {
        // Checked again here because max stock is read from detail at tap time. Example: with a
        // quantity of 5 and a max stock of 4, a toast is shown and the dialog stays open.
        if (quantity > detail.getMaxStock()) {
            Application.showToastShort("数量超出范围~");
            return;
        }
        if (listener != null) {
            // The SKU passed on is whatever selectSku last stored, and it can be null when the
            // product has no specs.
            listener.onBuy(detail.getSelectedSKU(), quantity);
        }
        // Dismisses even without a listener, so the buy tap always closes a valid order.
        dismiss();
    }

    /**
     * Rebuilds the spec grid from scratch. Each item's tag holds its SKU, and selectSku uses that
     * tag to find the matching view.
     */
    private void renderSpecs(List<SKU> skuList, String specDef) {
        specContainer.removeAllViews();
        // Skipped for a null skuList; the check further down then hides the spec rows.
        if (skuList != null) for (SKU sku : skuList) {
            View skuView = LayoutInflater.from(getContext()).inflate(R.layout.item_spec, null);
            ((TextView) skuView.findViewById(R.id.tv_spec)).setText(sku.getSpecName(specDef));
            skuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSku(sku);
                }
            });
            skuView.setTag(sku);
            specContainer.addView(skuView);
        }
        // The spec row is shown only when the first SKU has a non-empty specs string. A list of
        // single-variant SKUs with empty specs hides the row and shows the product-level price
        // instead.
        if (skuList != null && skuList.size() > 0 && !TextUtils.isEmpty(skuList.get(0).getSpecs())) {
            lySpec.setVisibility(View.VISIBLE);
            // Re-applies the detail's preselected SKU. If that SKU is null, no item is highlighted
            // and refreshPrice falls back to product values.
            selectSku(detail.getSelectedSKU());
        } else {
            lySpec.setVisibility(View.GONE);
            refreshPrice();
        }
    }

    private void selectSku(SKU sku) {
        int childCount = specContainer.getChildCount();
        for (int i=0; i<childCount; i++) {
            View childView = specContainer.getChildAt(i);
            // Compares by reference against the tag, so only the same SKU object from skuList is
            // highlighted, not an equal copy.
            childView.setSelected(sku == childView.getTag());
        }
        detail.setSelectedSKU(sku);
        refreshPrice();
        if (listener != null) {
            // Also fires during the initial render from the constructor, not only on user taps.
            listener.onSpecSelected(sku);
        }
    }

    private void refreshPrice() {
        SKU sku = detail.getSelectedSKU();
        // With no selected SKU, the product's own price and stock are shown. Otherwise the SKU's
        // values are used.
        if (sku == null) {
            mTvPrice.setText(PriceFormat.formatYuan(detail.getProduct().getPrice()));
            mTvStock.setText(getContext().getString(R.string.stock_format, detail.getProduct().getStock()));
        } else {
            mTvPrice.setText(PriceFormat.formatYuan(sku.getPrice()));
            mTvStock.setText(getContext().getString(R.string.stock_format, sku.getStock()));
        }
    }

    @OnClick(R.id.iv_plus)
    void clickPlus() {
        // Uses >= so that quantity can never pass max stock. Example: with a max stock of 3, taps
        // from 1 reach 3, and the next tap only shows a toast.
        if (quantity >= detail.getMaxStock()) {
            Application.showToastShort("数量超出范围~");
        } else {
            quantity++;
            mTvNum.setText(quantity + "");
        }
    }

    @OnClick(R.id.iv_minus)
    void clickMinus() {
        // The lower bound is 1. The text is set either way, so the display always matches the
        // field.
        if (quantity > 1) {
            quantity--;
        }
        mTvNum.setText(quantity + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Combined with the width set below, this makes the dialog a full-width sheet at the
        // bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Display.getSize arrived in HONEYCOMB_MR2, so older versions read the width through the
        // older getWidth call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            lp.width = display.getWidth();
        } else {
            Point size = new Point();
            display.getSize(size);
            lp.width = size.x;
        }

        getWindow().setAttributes(lp);
    }

    /**
     * Implemented by the caller: onSpecSelected runs on every selection, and onBuy runs once just
     * before the dialog dismisses.
     */
    public interface BuyListener {
        void onSpecSelected(SKU sku);
        void onBuy(SKU sku, int quantity);
    }
}
