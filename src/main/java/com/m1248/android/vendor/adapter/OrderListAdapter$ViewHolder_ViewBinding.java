/*
 * Connects each view field of the order-list row holder to the matching view in an inflated row,
 * and later releases those references. The constructor resolves every id under the given source
 * view, casting the ones declared with a narrower type, and stores the holder; unbind nulls the
 * same fields and then the stored holder. Build one instance per row view and call unbind at most
 * once, because a second call finds no holder and throws.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private OrderListAdapter.ViewHolder target;

    @UiThread
    public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup must find a view with that id under source; the quoted field name only
        // labels the error raised when the view is missing or of another type.
        target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopName'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
        target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", TextView.class);
        target.other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'other'", TextView.class);
        target.gray = Utils.findRequiredViewAsType(source, R.id.btn_gray, "field 'gray'", TextView.class);
        target.red = Utils.findRequiredViewAsType(source, R.id.btn_red, "field 'red'", TextView.class);
        // These six are declared as plain View in the holder, so they are looked up without a type
        // cast.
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
        OrderListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind hits the guard above instead of resetting
        // the fields again.
        this.target = null;

        target.shopName = null;
        target.status = null;
        target.icon = null;
        target.name = null;
        target.spec = null;
        target.num = null;
        target.price = null;
        target.totalPrice = null;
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
