/*
 * Stores the nine views of a group-buy selection row in the holder and nulls them all on unbind.
 * The constructor must run on the UI thread before bindView reads the fields. Unbind works once
 * only: it clears the holder reference first, so a second call throws IllegalStateException.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class SelectGroupbuyOnSellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGroupbuyOnSellAdapter.ViewHolder target;

  @UiThread
  public SelectGroupbuyOnSellAdapter$ViewHolder_ViewBinding(
      SelectGroupbuyOnSellAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // selected must be a CheckedTextView, or the lookup throws.
    target.selected = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'selected'", CheckedTextView.class);
    // content is looked up without a type check because the holder keeps it as a plain View for
    // its background.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tag'", TextView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.tv_image_status_tip, "field 'imgTip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupbuyOnSellAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.selected = null;
    target.content = null;
    target.count = null;
    target.tag = null;
    target.imgTip = null;
    target.tvTip = null;
  }
}
