/*
 * Binds the views of a material list row to the fields of its holder, and later clears them. The
 * constructor looks up each field by its layout id inside the row view and casts it to the field's
 * type; unbind sets the same fields back to null. Construction must come before unbind, and unbind
 * can run only once per binding.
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
import com.m1248.android.vendor.widget.MultiImageView;

/**
 * Holds the bound holder until unbind; a null value marks the binding as already cleared.
 */
public class MaterialListAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private MaterialListAdapterV2.ViewHolder target;

  @UiThread
  public MaterialListAdapterV2$ViewHolder_ViewBinding(MaterialListAdapterV2.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks any of these ids, or holds a view of
    // another type, fails here when the row is created rather than later when the holder is used.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'video'", TextView.class);
    target.videoLink = Utils.findRequiredViewAsType(source, R.id.tv_video_link, "field 'videoLink'", TextView.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multi_image, "field 'multiImageView'", MultiImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'productPrice'", TextView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'productTitle'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'productImage'", ImageView.class);
    // The share and favorite ids begin with iv but are read as TextView, so the layout must give
    // them text views.
    target.share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'share'", TextView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'favorite'", TextView.class);
    // product is the only field kept as a plain View, so any view type under this id is accepted.
    target.product = Utils.findRequiredView(source, R.id.ly_product, "field 'product'");
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialListAdapterV2.ViewHolder target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.video = null;
    target.videoLink = null;
    target.multiImageView = null;
    target.productPrice = null;
    target.productTitle = null;
    target.productImage = null;
    target.share = null;
    target.favorite = null;
    target.product = null;
    target.tag = null;
  }
}
