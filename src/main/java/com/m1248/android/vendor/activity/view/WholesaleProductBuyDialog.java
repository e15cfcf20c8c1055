/*
 * A purchase dialog for a wholesale product, docked to the bottom of the screen. It takes one
 * GetWholesaleProductDetailResult in either of two shapes: a single item under getInfo, or goods
 * with a SKU list and a selected SKU under getGoods. init sets the starting quantity to the
 * minimum order, binds the views, renders the SKU chips, and clamps and shows the quantity before
 * setting the content view. The plus and minus buttons change the shared quantity field, and a
 * chip tap switches the selected SKU and resets the quantity. The buy button checks stock and
 * minimum limits, then hands ids and quantity to the BuyListener and closes.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetWholesaleProductDetailResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.wholesale.ProductSKU;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

public class WholesaleProductBuyDialog extends Dialog {

    /**
     * 要购买的商品详情
     */
    private GetWholesaleProductDetailResult productDetail;

    /**
     * 购买数量
     */
    private long quantity = 1;

    @BindView(R.id.btn_dialog_buy)
    Button mBtnBuy;
    @BindView(R.id.iv_icon)
    SimpleDraweeView mIvIcon;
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
    @BindView(R.id.tv_from_count)
    TextView mTvFromCount;
    @BindView(R.id.sv_spec)
    ScrollView svSpec;

    /**
     * Optional. When it is null, a valid buy still closes the dialog and SKU changes are not
     * reported.
     */
    private BuyListener buyListener;

    public WholesaleProductBuyDialog(Context context, GetWholesaleProductDetailResult productDetail) {
        this(context, R.style.Widget_Dialog_GoodsBuy, productDetail);
    }

    public WholesaleProductBuyDialog(Context context, int themeResId, GetWholesaleProductDetailResult productDetail) {
        super(context, themeResId);
        init(context, productDetail);
    }

    /**
     * Either getInfo or getGoods must be non-null, and when info is null the goods must have a
     * selected SKU, because the starting quantity is read from one of them without further checks.
     */
    private void init(Context context, final GetWholesaleProductDetailResult productDetail) {
        this.productDetail = productDetail;
        if (this.productDetail.getInfo() != null) {
            // Starts at the minimum order, e.g. a limit of 10 gives 10 before refreshQuantity
            // clamps it against stock.
            quantity = this.productDetail.getInfo().getLimitBuyQuantity();
        } else {
            quantity = this.productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity();
        }
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Inflated without a parent and set as the content only at the end of init, after every
        // view is filled.
        View rootView = getLayoutInflater().inflate(R.layout.dialog_wholesale_product_buy, null);
        ButterKnife.bind(this, rootView);
        // Title and image come from the goods when present and otherwise from the info, while
        // refreshQuantity prefers the info for price and stock.
        if (this.productDetail.getGoods() != null) {
            mTvTitle.setText(this.productDetail.getGoods().getTitle());
            mIvIcon.setImageURI(Uri.parse(ImageUrls.thumb150Fallback(this.productDetail.getGoods().getProductMainThumbnail())));
        } else if (this.productDetail.getInfo() != null) {
            mTvTitle.setText(this.productDetail.getInfo().getTitle());
            mIvIcon.setImageURI(Uri.parse(ImageUrls.thumb150Fallback(this.productDetail.getInfo().getProductMainThumbnail())));
        }

        final View container = rootView.findViewById(R.id.container);
        // addOnLayoutChangeListener exists from API 11, so on older devices the spec list keeps
        // its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int totalHeight = v.getHeight();
                    int height = container.getHeight();
                    int live = Application.getDisplaySize()[1] * 8 / 10;
                    int impositionPx = totalHeight - live;

                    // 规格区域最多占屏幕高度的一半
                    if (svSpec.getHeight() > InputUtils.getScreenHeight() / 2F) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svSpec.getLayoutParams();
                        layoutParams.height = (int) (InputUtils.getScreenHeight() / 2F);
                        svSpec.setLayoutParams(layoutParams);
                    }
                }
            });
        }
        // Runs on the bound views before setContentView, so the dialog opens already filled.
        renderSpecs();
        refreshQuantity();
        setContentView(rootView);
    }

    /**
     * Shows one chip per SKU only when goods exist and have two or more SKUs; no goods, a null or
     * empty list, or a single SKU hide the container. Each chip stores its SKU as a tag for
     * selectSku, and the chip of the currently selected SKU is marked by reference equality.
     */
    private void renderSpecs() {
        if (productDetail.getGoods() == null) {
            specContainer.setVisibility(View.GONE);
        } else {
            final List<ProductSKU> skuList = productDetail.getGoods().getGoodsSkuList();
            if (skuList == null || skuList.size() <= 0) {
                specContainer.setVisibility(View.GONE);
                return;
            }
            if (skuList.size() <= 1) {
                specContainer.setVisibility(View.GONE);
                return;
            }
            specContainer.setVisibility(View.VISIBLE);
            // Clears earlier chips so a repeated call does not add duplicates.
            specContainer.removeAllViews();
            for (int i = 0; i < skuList.size(); i++) {
                final ProductSKU sku = skuList.get(i);
                View specView = LayoutInflater.from(getContext()).inflate(R.layout.item_spec, null);
                TextView tvSpec = (TextView) specView.findViewById(R.id.tv_spec);
                tvSpec.setText(sku.getSpecNameFormat());
                specView.setTag(sku);
                specView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectSku(sku);
                    }
                });
                tvSpec.setSelected(sku == productDetail.getGoods().getSelectedSKU());
                specContainer.addView(specView);
            }
        }
    }

    /**
     * Makes the tapped SKU the goods' selected SKU, which changes the shared result object, and
     * resets the quantity to that SKU's minimum order. Each chip is re-highlighted by comparing
     * its tag to the SKU by reference. The quantity is then clamped and redrawn, and the listener
     * is notified if set.
     */
    private void selectSku(ProductSKU sku) {
        this.productDetail.getGoods().setSelectedSKU(sku);
        quantity = productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity();
        for (int i = 0; i < specContainer.getChildCount(); i++) {
            View specView = specContainer.getChildAt(i);
            ProductSKU s = (ProductSKU) specView.getTag();
            TextView tvSpec = (TextView) specView.findViewById(R.id.tv_spec);
            tvSpec.setSelected(s == sku);
        }
        refreshQuantity();
        if (buyListener != null) {
            buyListener.onSkuChanged();
        }
    }

    /**
     * Clamps against max stock first, and only otherwise against the minimum order of the selected
     * SKU, then of the info; at most one branch applies. With a minimum of 50 and a max stock of
     * 30, the quantity becomes 30, which clickBuy then rejects with the minimum-order toast.
     */
    private void refreshQuantity() {
        if (quantity > productDetail.getMaxStock()) {
            quantity = productDetail.getMaxStock();
        } else if (productDetail.getGoods() != null && quantity < productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity()) {
            quantity = productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity();
        } else if (productDetail.getInfo() != null && quantity < productDetail.getInfo().getLimitBuyQuantity()) {
            quantity = productDetail.getInfo().getLimitBuyQuantity();
        }
        mTvNum.setText(quantity + "");

        // Price, minimum-order text and stock prefer the info over the goods. The goods values
        // come from the selected SKU.
        if (this.productDetail.getInfo() != null) {
            mTvPrice.setText(PriceFormat.formatAmount(productDetail.getInfo().getPrice()));
            mTvFromCount.setText(getContext().getString(R.string.wholesale_count_format, productDetail.getInfo().getLimitBuyQuantity()));
            mTvStock.setText("库存" + productDetail.getInfo().getSku().getStock() + "件");
        } else if (this.productDetail.getGoods() != null) {
            mTvPrice.setText(PriceFormat.formatAmount(productDetail.getGoods().getSelectedSKU().getPrice()));
            mTvFromCount.setText(getContext().getString(R.string.wholesale_count_format, productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity()));
            mTvStock.setText("库存" + productDetail.getGoods().getSelectedSKU().getSku().getStock() + "件");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Docks the window at the bottom and sets its width to the display width.
        this.getWindow().setGravity(Gravity.BOTTOM);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = display.getWidth();
        this.getWindow().setAttributes(p);
    }

    /**
     * Closes without notifying the listener.
     */
    @OnClick(R.id.btn_hide_buy1)
    void hideBuy1() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_buy)
    void clickBuy() {
        if (quantity > productDetail.getMaxStock()) {
            Application.showToastShort("数量超出范围~");
            return;
        }
        if (productDetail.getGoods() != null && quantity < productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity()) {
            Application.showToastShort("该商品" + productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity() + "件起批~");
            return;
        }
        if (productDetail.getInfo() != null && quantity < productDetail.getInfo().getLimitBuyQuantity()) {
            Application.showToastShort("该商品" + productDetail.getInfo().getLimitBuyQuantity() + "件起批~");
            return;
        }

        if (buyListener != null) {
            if (productDetail.getInfo() != null) {
                buyListener.onBuy(productDetail.getInfo().getId(), 0, quantity);
            } else if (productDetail.getGoods() != null) {
                buyListener.onBuy(productDetail.getGoods().getId(), productDetail.getGoods() != null ? productDetail.getGoods().getSelectedSKU().getId() : 0, quantity);
            }
        }
        dismiss();
    }

    @OnClick(R.id.btn_plus)
    void clickPlus() {
        if (productDetail.getGoods() != null && productDetail.getGoods().getSelectedSKU().getLimitBuyQuantityMultiple() == 20
                && (quantity + productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity()) >= productDetail.getMaxStock()) {
            Application.showToastShort("数量超出范围~");
        } else if (quantity >= productDetail.getMaxStock()) {
            Application.showToastShort("数量超出范围~");
        } else if (productDetail.getGoods() != null && quantity < productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity()) {
            Application.showToastShort("该商品" + productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity() + "件起批~");
        } else if (productDetail.getInfo() != null && quantity < productDetail.getInfo().getLimitBuyQuantity()) {
            Application.showToastShort("该商品" + productDetail.getInfo().getLimitBuyQuantity() + "件起批~");
        } else {
            if (productDetail.getGoods() != null && productDetail.getGoods().getSelectedSKU().getLimitBuyQuantityMultiple() == 20) {
                quantity += productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity();
            } else {
                quantity += 1;
            }
            mTvNum.setText(quantity + "");
        }
    }

    @OnClick(R.id.btn_minus)
    void clickMinus() {
        if (productDetail.getGoods() != null && quantity > productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity()) {
            if (productDetail.getGoods().getSelectedSKU().getLimitBuyQuantityMultiple() == 20) {
                if (quantity - productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity() >= productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity()) {
                    quantity -= productDetail.getGoods().getSelectedSKU().getLimitBuyQuantity();
                }
            } else {
                quantity -= 1;
            }
        } else if (productDetail.getInfo() != null && quantity > productDetail.getInfo().getLimitBuyQuantity()) {
            quantity -= 1;
        }
        mTvNum.setText(quantity + "");
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setBuyListener(BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    /**
     * Gets the buy request once clickBuy's checks pass, and a notice after each chip tap changes
     * the selected SKU.
     */
    public interface BuyListener {
        /**
         * skuId is 0 whenever the result has an info item.
         */
        void onBuy(long goodsId, long skuId, final long quantity);

        void onSkuChanged();
    }
}
