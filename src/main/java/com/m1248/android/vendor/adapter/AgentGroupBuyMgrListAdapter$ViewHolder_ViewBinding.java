/*
 * Finds the fifteen views of an agent group-buy management row and assigns them to the holder's
 * fields: title, description, image, price and reward labels, status tips and the options
 * controls. Unbind sets every one of them back to null. Each lookup is required, so a missing id
 * or a view of the wrong class throws while the row is being created, before any data is bound.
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

public class AgentGroupBuyMgrListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AgentGroupBuyMgrListAdapter.ViewHolder holder;

    @UiThread
    public AgentGroupBuyMgrListAdapter$ViewHolder_ViewBinding(AgentGroupBuyMgrListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        holder.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
        // The image is a Fresco SimpleDraweeView, which the adapter loads from a URI.
        holder.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
        holder.tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tag'", TextView.class);
        holder.earn = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'earn'", TextView.class);
        holder.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        holder.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
        holder.priceLb = Utils.findRequiredViewAsType(source, R.id.tv_price_lb, "field 'priceLb'", TextView.class);
        // unit, opt, rlOpt and lyOpts are plain View references. The adapter only toggles their
        // visibility, sets a click listener on them or passes them to the dialog.
        holder.unit = Utils.findRequiredView(source, R.id.tv_price_unit, "field 'unit'");
        holder.limitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'limitCount'", TextView.class);
        holder.opt = Utils.findRequiredView(source, R.id.iv_opt, "field 'opt'");
        holder.rlOpt = Utils.findRequiredView(source, R.id.rl_opt, "field 'rlOpt'");
        holder.lyOpts = Utils.findRequiredView(source, R.id.lt_opts, "field 'lyOpts'");
        holder.imgStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_image_status_tip, "field 'imgStatusTip'", TextView.class);
        holder.statusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'statusTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentGroupBuyMgrListAdapter.ViewHolder holder = this.holder;
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The holder is dropped first, so a second unbind throws, and nulling the fields stops the
        // holder from keeping the row's views reachable.
        this.holder = null;
        holder.title = null;
        holder.desc = null;
        holder.image = null;
        holder.tag = null;
        holder.earn = null;
        holder.price = null;
        holder.orgPrice = null;
        holder.priceLb = null;
        holder.unit = null;
        holder.limitCount = null;
        holder.opt = null;
        holder.rlOpt = null;
        holder.lyOpts = null;
        holder.imgStatusTip = null;
        holder.statusTip = null;
    }
}
