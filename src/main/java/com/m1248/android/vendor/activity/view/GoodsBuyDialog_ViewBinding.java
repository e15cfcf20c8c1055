/*
 * Assigns the GoodsBuyDialog's ten bound view fields from a source view and wires close, plus,
 * minus and buy to the dialog's click methods. Every view is required, so a layout missing any of
 * these ids throws during construction. unbind nulls the dialog's fields and removes the four
 * click listeners, and a second call throws because the target is already cleared.
 */
package com.m1248.android.vendor.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.FlexboxLayout;

public class GoodsBuyDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind also uses it to detect a repeated call.
     */
    private GoodsBuyDialog target;

    /**
     * These view fields exist only so unbind can detach the listeners it set.
     */
    private View viewClose;
    private View viewPlus;
    private View viewMinus;
    private View viewBuy;

    @UiThread
    public GoodsBuyDialog_ViewBinding(GoodsBuyDialog target) {
        // Searches the dialog window's decor view, which only holds the bound ids after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsBuyDialog_ViewBinding(final GoodsBuyDialog target, View source) {
        this.target = target;

        View view;
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
        target.specContainer = Utils.findRequiredViewAsType(source, R.id.spec_container, "field 'specContainer'", FlexboxLayout.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.lySpec = Utils.findRequiredView(source, R.id.ly_spec, "field 'lySpec'");
        target.lyNum = Utils.findRequiredView(source, R.id.ly_num, "field 'lyNum'");
        // tv_buy is both a field and a click target, so it is looked up once and then cast,
        // instead of being searched twice.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'clickBuy'");
        // castView checks that the found view really is a TextView, and throws with the
        // description if it is not.
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBuy();
            }
        });
        target.svSpec = Utils.findRequiredViewAsType(source, R.id.sv_spec, "field 'svSpec'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus, "method 'clickPlus'");
        viewPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPlus();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_minus, "method 'clickMinus'");
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMinus();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local reference so the dialog's fields can still be nulled after the marker
        // field is cleared.
        GoodsBuyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields makes any later use of them in the dialog fail, so unbind is only
        // for when the dialog is finished.
        target.mIvImage = null;
        target.mTvTitle = null;
        target.mTvPrice = null;
        target.mTvStock = null;
        target.specContainer = null;
        target.mTvNum = null;
        target.lySpec = null;
        target.lyNum = null;
        target.tvBuy = null;
        target.svSpec = null;

        // Removing the listeners stops the views from holding anonymous classes that still
        // reference the dialog.
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;
    }
}
