/*
 * A bottom-anchored, full-width dialog for choosing how many units of a wholesale team product to
 * buy, passing the choice to OnBuyListener. init binds the views, fills in title, image and price
 * from the detail result, caps the content height and clamps the starting quantity. The plus and
 * minus handlers step quantity. The buy handler checks quantity against stock and the minimum,
 * then calls the listener and dismisses. All handlers share the quantity field.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetWholesaleTeamDetailResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;

public class WholesaleTeamBuyDialog extends Dialog {

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_icon)
    SimpleDraweeView mIvIcon;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.btn_dialog_buy)
    Button mBtnBuy;

    private GetWholesaleTeamDetailResult detailResult;

    /**
     * init replaces this with the member minimum, so the initial 1 is never shown.
     */
    private long quantity = 1;

    private OnBuyListener buyListener;

    public WholesaleTeamBuyDialog(Context context, int themeResId, GetWholesaleTeamDetailResult detailResult) {
        super(context, themeResId);
        init(context, detailResult);
    }

    public WholesaleTeamBuyDialog(Context context, GetWholesaleTeamDetailResult detailResult) {
        this(context, R.style.Widget_Dialog_GoodsBuy, detailResult);
    }

    private void init(Context context, GetWholesaleTeamDetailResult detailResult) {
        this.detailResult = detailResult;
        // The starting quantity is the per-member minimum; refreshQuantity then limits it to
        // stock.
        this.quantity = this.detailResult.getInfo().getLimitMemberBuyQuantity();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_wholesale_info_buy, null);
        // Binding uses the inflated view before setContentView, so views are found under that
        // root.
        ButterKnife.bind(this, view);
        mTvTitle.setText(this.detailResult.getInfo().getTitle());
        mIvIcon.setImageURI(Uri.parse(ImageUrls.thumb150Fallback(this.detailResult.getInfo().getProductMainThumbnail())));
        mTvPrice.setText(PriceFormat.formatAmount(this.detailResult.getTeam().getPrice()));
        final View container = view.findViewById(R.id.container);
        // addOnLayoutChangeListener exists from API 11, so older devices skip the height cap.
        if (Build.VERSION.SDK_INT >= 11) {
            // 内容超过屏幕高度80%时压缩container的高度
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
                    int h = v.getHeight();
                    int h0 = container.getHeight();
                    // hx is how far the whole view exceeds 80% of the display height. For example,
                    // a 2000 px display caps at 1600, so an 1800 px view with a 900 px container
                    // shrinks the container to 700.
                    int hx = h - Application.getDisplaySize()[1] * 8 / 10;
                    if (hx > 0)
                        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h0 - hx));
                }
            });
        }
        refreshQuantity();
        this.setContentView(view);
    }

    /**
     * A quantity above maxStock drops to maxStock; otherwise a value at or below the minimum is
     * set to the minimum. When stock is below the minimum, the quantity stays at stock and
     * clickBuy then rejects it.
     */
    private void refreshQuantity() {
        //数量边界保护
        if (quantity > detailResult.getMaxStock()) {
            quantity = detailResult.getMaxStock();
        } else if (quantity <= detailResult.getInfo().getLimitMemberBuyQuantity()) {
            quantity = detailResult.getInfo().getLimitMemberBuyQuantity();
        }
        mTvNum.setText(Long.toString(quantity));
        // The stock label reads the SKU's stock, a different getter from the getMaxStock bound
        // used for clamping.
        mTvStock.setText("库存" + detailResult.getInfo().getSku().getStock() + "件");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Setting the width to the full display width makes the bottom-gravity window span the
        // screen.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.ib_hide)
    void hideBuy1() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_buy)
    void clickBuy() {
        // Rejects the purchase with a toast when quantity is above maxStock or below the minimum,
        // keeping the dialog open.
        if (quantity > detailResult.getMaxStock()) {
            Application.showToastShort("数量超出范围~");
            return;
        } else if (quantity < detailResult.getInfo().getLimitMemberBuyQuantity()) {
            Application.showToastShort("该商品" + detailResult.getInfo().getLimitMemberBuyQuantity() + "件起批~");
            return;
        }
        if (buyListener != null)
            buyListener.onBuy(detailResult.getInfo().getId(), quantity);
        dismiss();
    }

    @OnClick(R.id.iv_plus)
    void clickPlus() {
        // When getLimitBuyQuantityMultiple() returns 20, each step is the member minimum instead
        // of 1. For example, with minimum 10 and maxStock 35, quantity goes 10, 20, 30, and then
        // 40 is refused with a toast.
        if (detailResult.getInfo().getLimitBuyQuantityMultiple() == 20) {
            if ((quantity + detailResult.getInfo().getLimitMemberBuyQuantity()) > detailResult.getMaxStock()) {
                Application.showToastShort("数量超出范围~");
                return;
            }
        } else {
            if ((quantity + 1) > detailResult.getMaxStock()) {
                Application.showToastShort("数量超出范围~");
                return;
            }
        }
        // quantity is below the minimum only when refreshQuantity limited it to a stock under the
        // minimum. In that case only the toast is shown and nothing changes.
        if (quantity < detailResult.getInfo().getLimitMemberBuyQuantity()) {
            Application.showToastShort("该商品" + detailResult.getInfo().getLimitMemberBuyQuantity() + "件起批~");

        } else {
            if (detailResult.getInfo().getLimitBuyQuantityMultiple() == 20) {
                quantity += detailResult.getInfo().getLimitMemberBuyQuantity();
            } else {
                ++quantity;
            }
            mTvNum.setText(Long.toString(quantity));
        }

    }

    @OnClick(R.id.iv_minus)
    void clickMinus() {
        // Minus never goes below the minimum. In step mode 30 goes to 20 and then 10, and 10 stays
        // because 0 is below 10; in unit mode it stops at the minimum.
        if (detailResult.getInfo().getLimitBuyQuantityMultiple() == 20) {
            if ((quantity - detailResult.getInfo().getLimitMemberBuyQuantity()) >= detailResult.getInfo().getLimitMemberBuyQuantity()) {
                quantity -= detailResult.getInfo().getLimitMemberBuyQuantity();
            }
        } else {
            if (quantity > detailResult.getInfo().getLimitMemberBuyQuantity()) {
                --quantity;
            }
        }
        // The label is rewritten even when quantity did not change.
        mTvNum.setText(Long.toString(quantity));
    }

    public void setOnBuyListener(OnBuyListener listener) {
        this.buyListener = listener;
    }

    public interface OnBuyListener {
        void onBuy(long productId, long quantity);
    }
}
