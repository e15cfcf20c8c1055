/*
 * Bottom sheet for buying a wholesale item: shows title, thumbnail, price, stock and a quantity
 * counter, and reports the chosen quantity through BuyListener. Quantity starts at the per-member
 * minimum from getLimitMemberBuyQuantity and is clamped to max stock. Plus and minus step by 1, or
 * by that minimum when getLimitBuyQuantityMultiple is 20. clickBuy checks the range again before
 * calling the listener and dismissing.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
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
import com.m1248.android.vendor.api.result.GetWholesaleInfoDetailResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;

public class WholesaleInfoBuyDialog extends Dialog {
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

    private GetWholesaleInfoDetailResult detailResult;
    private BuyListener listener;
    /**
     * The count shown in tv_num. initView overwrites the initial 1 from detailResult.
     */
    private long quantity = 1;

    public WholesaleInfoBuyDialog(Context context, int themeResId,GetWholesaleInfoDetailResult detailResult) {
        super(context, themeResId);
        initView(context,detailResult);
    }

    public WholesaleInfoBuyDialog(Context context, GetWholesaleInfoDetailResult detailResult) {
        this(context, R.style.Widget_Dialog_GoodsBuy, detailResult);
    }

    /**
     * detailResult and its getInfo() must be non-null, since every read goes through them. The
     * setText calls need ButterKnife.bind to have run, because the fields start null.
     */
    private void initView(Context context,GetWholesaleInfoDetailResult detailResult) {
        this.detailResult = detailResult;
        this.quantity = this.detailResult.getInfo().getLimitMemberBuyQuantity();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_wholesale_info_buy, null);
        ButterKnife.bind(this, contentView);
        mTvTitle.setText(this.detailResult.getInfo().getTitle());
        mIvIcon.setImageURI(Uri.parse(ImageUrls.thumb150Fallback(this.detailResult.getInfo().getProductMainThumbnail())));
        mTvPrice.setText(PriceFormat.formatAmount(this.detailResult.getInfo().getPrice()));
        final View container = contentView.findViewById(R.id.container);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int rootHeight = v.getHeight();
                    int containerHeight = container.getHeight();
                    // Caps the content at 80% of the display size's second value. With 2000 there
                    // the limit is 1600, so a root 1800 tall gives translate 200 and the container
                    // is set to its own height minus 200; shorter content is left as is.
                    int translate = rootHeight - Application.getDisplaySize()[1] * 8 / 10;
                    if (translate > 0) {
                        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight - translate));
                    }
                }
            });
        }
        // Runs after binding so that mTvNum and mTvStock exist.
        clampQuantity();
        setContentView(contentView);
    }

    /**
     * A quantity above max stock drops to max stock; otherwise any quantity at or below the
     * minimum becomes the minimum. Example: minimum 10 and max 5 give 5; minimum 10 and max 100
     * give 10. The stock label reads the SKU stock, not getMaxStock.
     */
    private void clampQuantity() {
        if (quantity > detailResult.getMaxStock()) {
            quantity = detailResult.getMaxStock();

        } else if (quantity <= detailResult.getInfo().getLimitMemberBuyQuantity()) {
            quantity = detailResult.getInfo().getLimitMemberBuyQuantity();
        }
        mTvNum.setText(quantity + "");
        mTvStock.setText("库存"+detailResult.getInfo().getSku().getStock()+"件");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window at the bottom and stretches it to the display's full width.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width=display.getWidth();
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.ib_hide)
    void hideBuy1(){
        dismiss();
    }

    @OnClick(R.id.btn_dialog_buy)
    void clickBuy() {
        //确认批发购买事件,判断限购和起批
        if (quantity > detailResult.getMaxStock()) {
            Application.showToastShort("数量超出范围~");

        } else if (quantity < detailResult.getInfo().getLimitMemberBuyQuantity()) {
            Application.showToastShort("该商品" + detailResult.getInfo().getLimitMemberBuyQuantity() + "件起批~");

        } else {
            if (listener != null) {
                listener.onBuy(detailResult.getInfo().getId(), quantity);
            }
            dismiss();
        }


    }

    @OnClick(R.id.iv_plus)
    void clickPlus() {
        //增加数量
        if(detailResult.getInfo().getLimitBuyQuantityMultiple() == 20){
            if(quantity+detailResult.getInfo().getLimitMemberBuyQuantity()>detailResult.getMaxStock()){
                Application.showToastShort("数量超出范围~");
                return;
            }
        }else {
            if (quantity > detailResult.getMaxStock()) {
                Application.showToastShort("数量超出范围~");
                return;
            }
        }
        if (quantity < detailResult.getInfo().getLimitMemberBuyQuantity()) {
            Application.showToastShort("该商品" + detailResult.getInfo().getLimitMemberBuyQuantity() + "件起批~");

        } else {
            if(detailResult.getInfo().getLimitBuyQuantityMultiple() == 20){
                quantity = quantity + detailResult.getInfo().getLimitMemberBuyQuantity();
            }else {
                quantity += 1;
            }
            mTvNum.setText(quantity + "");
        }

    }

    @OnClick(R.id.iv_minus)
    void clickMinus() {
        //减少数量
        if(detailResult.getInfo().getLimitBuyQuantityMultiple() == 20){
            // When stepping by the minimum, it subtracts only if the result stays at or above the
            // minimum: with minimum 10, 30 becomes 20 and 10 stays 10. Single-step mode decrements
            // only while above the minimum, so the count never drops below it.
            if (quantity - detailResult.getInfo().getLimitMemberBuyQuantity() >= detailResult.getInfo().getLimitMemberBuyQuantity()) {
                quantity = quantity - detailResult.getInfo().getLimitMemberBuyQuantity();
            }
        }else {
            if (quantity > detailResult.getInfo().getLimitMemberBuyQuantity()) {
                quantity -= 1;
            }
        }
        mTvNum.setText(quantity + "");
    }

    public void setBuyListener(BuyListener listener) {
        this.listener = listener;
    }

    public interface BuyListener {
        public void onBuy(long id, long quantity);
    }


}
