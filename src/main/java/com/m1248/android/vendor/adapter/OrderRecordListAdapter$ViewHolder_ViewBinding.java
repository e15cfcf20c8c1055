/*
 * Attaches each view field of the order-record row holder to its view in an inflated row, and
 * detaches them in unbind. The constructor resolves every id under source with a required typed
 * lookup, so a missing or wrongly typed view fails at bind time rather than when the row is drawn.
 * unbind clears all fields and the stored holder, and a second call throws.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class OrderRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderRecordListAdapter.ViewHolder target;

    @UiThread
    public OrderRecordListAdapter$ViewHolder_ViewBinding(OrderRecordListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'pay'", TextView.class);
        // The field name differs from its id tv_price_lb; the quoted name is what appears in the
        // error if the view is missing.
        target.awardlb = Utils.findRequiredViewAsType(source, R.id.tv_price_lb, "field 'awardlb'", TextView.class);
        target.award = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'award'", TextView.class);
        target.buyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'buyer'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNo'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRecordListAdapter.ViewHolder target = this.target;
        // Clearing target just below makes this guard reject any repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.status = null;
        target.image = null;
        target.title = null;
        target.pay = null;
        target.awardlb = null;
        target.award = null;
        target.buyer = null;
        target.orderNo = null;
        target.avatar = null;
    }
}
