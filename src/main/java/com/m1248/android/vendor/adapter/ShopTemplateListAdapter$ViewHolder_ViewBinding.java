/*
 * Binds a template cell's image and its in-use marker to a ShopTemplateListAdapter.ViewHolder, and
 * sets both to null on unbind. A missing id fails in the constructor. Calling unbind twice throws,
 * because the first call clears the target.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class ShopTemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopTemplateListAdapter.ViewHolder target;

  @UiThread
  public ShopTemplateListAdapter$ViewHolder_ViewBinding(ShopTemplateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SimpleDraweeView.class);
    // The marker is only shown or hidden, so it is bound as a plain View without a class check.
    target.using = Utils.findRequiredView(source, R.id.tv_using, "field 'using'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.using = null;
  }
}
