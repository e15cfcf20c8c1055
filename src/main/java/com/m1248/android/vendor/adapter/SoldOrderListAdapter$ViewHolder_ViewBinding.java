/*
 * Looks up the nineteen views of a sold-order row, stores them in a
 * SoldOrderListAdapter.ViewHolder and nulls every one of them on unbind.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class SoldOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the holder; it is null once the bindings are cleared.
     */
    private SoldOrderListAdapter.ViewHolder target;

    @UiThread
    public SoldOrderListAdapter$ViewHolder_ViewBinding(SoldOrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws if its id is missing from the row or names a view of another
        // class, so every id here must stay in the row layout.
        target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopName'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
        // The icon must be a SimpleDraweeView because the adapter passes it an image URI.
        target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
        target.refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'refund'", TextView.class);
        // btnRefund, gray and red are typed as TextView because the adapter sets their text,
        // background and click listener.
        target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", TextView.class);
        target.other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'other'", TextView.class);
        target.gray = Utils.findRequiredViewAsType(source, R.id.btn_gray, "field 'gray'", TextView.class);
        target.red = Utils.findRequiredViewAsType(source, R.id.btn_red, "field 'red'", TextView.class);
        // The six layout pieces from here on are taken as plain View, since the adapter only
        // changes their visibility.
        target.bigSplit = Utils.findRequiredView(source, R.id.big_split, "field 'bigSplit'");
        target.shop = Utils.findRequiredView(source, R.id.rl_shop, "field 'shop'");
        target.shopSplit = Utils.findRequiredView(source, R.id.split_shop, "field 'shopSplit'");
        target.bottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottom'");
        target.lyOther = Utils.findRequiredView(source, R.id.ly_other, "field 'lyOther'");
        target.bottomSplit = Utils.findRequiredView(source, R.id.bottom_split, "field 'bottomSplit'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SoldOrderListAdapter.ViewHolder target = this.target;
        // Reading and clearing target before the fields are reset makes a second unbind throw
        // instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here so the holder keeps no views; a field
        // added above needs a matching line here.
        target.shopName = null;
        target.status = null;
        target.icon = null;
        target.name = null;
        target.spec = null;
        target.num = null;
        target.price = null;
        target.totalPrice = null;
        target.refund = null;
        target.btnRefund = null;
        target.other = null;
        target.gray = null;
        target.red = null;
        target.bigSplit = null;
        target.shop = null;
        target.shopSplit = null;
        target.bottom = null;
        target.lyOther = null;
        target.bottomSplit = null;
    }
}
