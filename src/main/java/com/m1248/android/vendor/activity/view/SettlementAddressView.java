/*
 * Shows the shipping-address card on a settlement screen: an "add address" area when no consignee
 * is set, or the consignee's name, phone and address, plus an optional group-address title and
 * shop pickup rows. Callers first feed state through setData, setConsignee, setIsShopAddress,
 * setMobileAndName and setConsigneeDisplayType, then call refreshViews, which reads all of it and
 * updates the inflated layout. The setters alone change nothing on screen. Taps go back out
 * through AddressListener, whose two callbacks match the two areas of the card.
 */
package com.m1248.android.vendor.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.settlementcenter.COrder;

import java.util.HashMap;
import java.util.Map;

public class SettlementAddressView extends LinearLayout {
    private View rootView;

    private AddressListener listener;
    private Consignee consignee;
    /**
     * Starts true and no method in this class changes it. It is exposed through isDefaultAddress
     * and feeds the mixed-info test in refreshViews.
     */
    private boolean defaultAddress = true;
    /**
     * Held only for the caller through setCOrders and getCOrders; refreshViews never reads it.
     */
    private Map<String, COrder> cOrders =new HashMap<>();

    /**
     * refreshViews tests groupId and activityId against 0; shopId and productId are only stored.
     */
    private long groupId, activityId, shopId, productId;
    private boolean isShopAddress, useMixedInfo;//是否显示店铺地址
    private String shopMobile, shopName;
    private int consigneeDisplayType;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SettlementAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SettlementAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SettlementAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettlementAddressView(Context context) {
        super(context);
        initView(context);
    }

    public interface AddressListener {
        public void onSelectAddressClick(Consignee consignee);

        public void onAddAddressClick();
    }

    /**
     * Call before refreshViews so the mixed-info choice and the group title visibility see these
     * values.
     */
    public void setData(AddressListener listener, long groupId, long activityId, long shopId, long productId, boolean useMixedInfo) {
        this.listener = listener;
        this.groupId = groupId;
        this.activityId = activityId;
        this.useMixedInfo = useMixedInfo;
        this.shopId = shopId;
        this.productId = productId;
    }


    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout, so
     * every later findViewById goes through rootView.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.list_cell_settlement_address, this, true);
    }

    public void setConsigneeDisplayType(int type){
        consigneeDisplayType = type;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public void setCOrders(Map<String, COrder> cOrders) {
        this.cOrders = cOrders;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public Map<String, COrder> getCOrders() {
        return cOrders;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setIsShopAddress(boolean isShopAddress) {
        this.isShopAddress = isShopAddress;
    }

    public void setMobileAndName(String name, String mobile) {
        this.shopName = name;
        this.shopMobile = mobile;
    }

    /**
     * Both click listeners read listener and consignee when the tap happens, not when they are
     * set. A later setConsignee therefore reaches onSelectAddressClick even without another
     * refresh.
     */
    public void refreshViews() {
        View lyAddress = rootView.findViewById(R.id.ly_address);
        lyAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddAddressClick();
                }
            }
        });
        View lyInfo = rootView.findViewById(R.id.ly_info);
        lyInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectAddressClick(consignee);
                }
            }
        });
        // INVISIBLE rather than GONE keeps the hidden area's space, so the card keeps the same
        // height in both states.
        if (consignee == null) {
            lyAddress.setVisibility(VISIBLE);
            lyInfo.setVisibility(INVISIBLE);
        } else {
            lyAddress.setVisibility(INVISIBLE);
            lyInfo.setVisibility(VISIBLE);
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            TextView tvTel = (TextView) rootView.findViewById(R.id.tv_tel);
            TextView tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
            // Mixed fields are used only when useMixedInfo is set and either there is no group and
            // the address is not the default, or there is a group and the display type is 20.
            // Example: useMixedInfo true, groupId 5 and type 20 use getMixName and the other mixed
            // getters; the same values with type 0 use the plain getters.
            if (useMixedInfo && ((groupId == 0 && !defaultAddress) ||(groupId != 0 && consigneeDisplayType==20))) {
                tvName.setText(consignee.getMixName());
                tvTel.setText(consignee.getMixMobile());
                tvAddress.setText(consignee.toMixString());
            } else {
                tvName.setText(consignee.getName());
                tvTel.setText(consignee.getMobile());
                tvAddress.setText(consignee.getFormatAddress());
            }

        }

        TextView tvGoShopAddress = (TextView) rootView.findViewById(R.id.tv_go_shop_address);
        String desc = "不方便收货？配送到示例体验店";
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#E98700"));
        // The span runs from index 6 to the end, so the first six characters, up to the full-width
        // question mark, keep the default color. The view is then hidden with GONE right after its
        // text is set.
        builder.setSpan(span, 6, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGoShopAddress.setText(builder);
        tvGoShopAddress.setVisibility(View.GONE);

        //拼单地址
        rootView.findViewById(R.id.tv_group_address_title).setVisibility((groupId!=0 && activityId!=0 && useMixedInfo) ? View.VISIBLE : View.GONE);

        //店铺自提地址
        TextView nameLB = (TextView) rootView.findViewById(R.id.tv_name_for_shop_lb);
        TextView tvName = (TextView) rootView.findViewById(R.id.tv_name_for_shop);
        TextView tvMobile = (TextView) rootView.findViewById(R.id.tv_tel_for_shop);

        // The three shop pickup views are shown only after setIsShopAddress(true). Their text is
        // set either way, so a null name or mobile just leaves a TextView empty.
        nameLB.setVisibility(isShopAddress ? VISIBLE : GONE);
        tvName.setVisibility(isShopAddress ? VISIBLE : GONE);
        tvMobile.setVisibility(isShopAddress ? VISIBLE : GONE);

        tvName.setText(shopName);
        tvMobile.setText(shopMobile);

    }
}
