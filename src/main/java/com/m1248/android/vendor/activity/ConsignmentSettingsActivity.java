/*
 * Builds one label and one price input per SKU of the goods passed in, filling each input with the
 * SKU's current proxy price when that price is positive. On submit, every input is parsed and
 * checked, and the parsed prices are sent together through the presenter. Inputs and SKUs are
 * paired by index only, so mPriceInputs must stay in the same order as mGoods.getSkuList().
 * executeOnSetSuccess returns RESULT_OK so the caller can reload.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.goods.SkuEditPresenter;
import com.m1248.android.vendor.goods.SkuEditPresenterImpl;
import com.m1248.android.vendor.goods.SkuEditView;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.SKUSpecs;
import com.m1248.android.vendor.model.SkuSpec;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets the consignment (proxy) price of every SKU of the goods in key_data. Prices are typed in
 * yuan and sent in cents; every SKU needs a price above zero.
 */
public class ConsignmentSettingsActivity extends MBaseActivity<SkuEditView, SkuEditPresenter> implements SkuEditView {

    public static final String KEY_DATA = "key_data";

    private Goods mGoods;
    /**
     * Each entry matches the SKU at the same index of mGoods.getSkuList(); clickSubmit relies on
     * this pairing.
     */
    private final List<EditText> mPriceInputs = new ArrayList<>();

    @NonNull
    @Override
    public SkuEditPresenter createPresenter() {
        return new SkuEditPresenterImpl();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_consignment_settings;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("代销设置");
        mGoods = getIntent().getParcelableExtra(KEY_DATA);
        // With no goods or no SKU list there is nothing to edit, so the screen closes before any
        // view is filled.
        if (mGoods == null || mGoods.getSkuList() == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(mGoods.getTitle());
        LinearLayout container = (LinearLayout) findViewById(R.id.ly_spec_container);
        // One row per SKU: spec and sale price, then the consignment price input.
        for (SkuSpec sku : mGoods.getSkuList()) {
            TextView label = new TextView(this);
            String spec = mGoods.getSpecInfo(sku.getSkuSpecs(), true);
            // Each label shows the spec text followed by a space, or no prefix when the spec text
            // is empty, and then the sale price formatted by PriceFormat.formatYuan.
            label.setText((TextUtils.isEmpty(spec) ? "" : spec + " ") + PriceFormat.formatYuan(sku.getSkuPrice()));
            EditText input = new EditText(this);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            input.setHint("代销价（元）");
            // Only a positive proxy price fills the input; zero or less leaves it empty and shows
            // the hint.
            if (sku.getProxyPrice() > 0) {
                input.setText(PriceFormat.formatAmountFixed(sku.getProxyPrice()));
            }
            container.addView(label);
            container.addView(input);
            mPriceInputs.add(input);
        }
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubmit();
            }
        });
    }

    void clickSubmit() {
        List<SKUSpecs> specsList = new ArrayList<>();
        for (int i = 0; i < mPriceInputs.size(); i++) {
            SkuSpec sku = mGoods.getSkuList().get(i);
            long cents;
            try {
                // The price is converted exactly with BigDecimal and any part below one cent is
                // truncated: "12.5" gives 1250, and "12.345" gives 1234. Empty or non-numeric text
                // throws and becomes 0.
                cents = new BigDecimal(mPriceInputs.get(i).getText().toString().trim()).movePointRight(2).longValue();
            } catch (NumberFormatException e) {
                cents = 0;
            }
            // Zero covers empty text, text that cannot be parsed and amounts under one cent such
            // as "0.004". The first bad row gets the focus and nothing is sent, so the request
            // always carries a positive price for every SKU.
            if (cents <= 0) {
                Application.showToastShort("请填写代销价");
                mPriceInputs.get(i).requestFocus();
                return;
            }
            SKUSpecs specs = new SKUSpecs();
            specs.setSkuSpecs(sku.getSkuSpecs());
            // Each entry carries the SKU's specs and unchanged sale price along with its new proxy
            // price.
            specs.setSkuPrice(sku.getSkuPrice());
            specs.setProxyPrice(cents);
            specsList.add(specs);
        }
        presenter.setConsignment2(mGoods, specsList);
    }

    @Override
    public void executeOnSetSuccess() {
        Application.showToastShort("设置成功");
        // RESULT_OK is what makes ConsignmentListActivity reload its list.
        setResult(RESULT_OK);
        finish();
    }
}
