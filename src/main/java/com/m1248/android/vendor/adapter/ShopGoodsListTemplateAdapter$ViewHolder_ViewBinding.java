/*
 * Binds the preview image, the name label and the use button of a template cell to a
 * ShopGoodsListTemplateAdapter.ViewHolder. unbind clears those three fields again. A lookup fails
 * at once when an id is missing or the view has the wrong class. A second unbind throws, because
 * the first one drops the target.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopGoodsListTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsListTemplateAdapter.ViewHolder target;

  @UiThread
  public ShopGoodsListTemplateAdapter$ViewHolder_ViewBinding(
      ShopGoodsListTemplateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    // btn_use is bound as a TextView. The adapter sets its text, background and color, and
    // attaches its click listener.
    target.use = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'use'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsListTemplateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.name = null;
    target.use = null;
  }
}
